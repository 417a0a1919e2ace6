package com.tallanor.client.model;

import android.view.SurfaceView;
import android.view.View;

import com.tallanor.client.sdk.PlayModel;

import java.util.ArrayList;

/**
 * Singleton that starts and stops players and remembers which SurfaceViews it has started.
 */
public class PlayShow {

	private String TAG = "__PlayShow";

	/**
	 * SurfaceView 组
	 */
	private ArrayList<SurfaceView> mSurfaceList = new ArrayList<SurfaceView>();

	/**
	 * 直播
	 * 
	 * @param dvr_id
	 *            dvr标识
	 * @param channel_id
	 *            通道
	 * @param bit_stream
	 *            质量
	 * @param surface_view
	 *            播放视图
	 * @param token
	 *            认证
	 * @return
	 */
	public boolean livePlay(String dvr_id, int channel_id, int bit_stream, SurfaceView surface_view, String token) {
		if (PlayModel.getInstance().startPlay(surface_view, dvr_id, channel_id, bit_stream, token)) {
			// The view is recorded as soon as startPlay succeeds. It stays in the list even if
			// liveAndPlay then returns false.
			mSurfaceList.add(surface_view);

			if (PlayModel.getInstance().liveAndPlay(dvr_id, channel_id, bit_stream))
				return true;
		}
		return false;
	}

	/**
	 * 停止播放，成功后从mSurfaceList中移除对应的视图。
	 * 
	 * @param dvr_id
	 * @param channel_id
	 * @param bit_stream
	 * @param surface_view
	 * @return
	 */
	public boolean quitPlay(String dvr_id, int channel_id, int bit_stream,SurfaceView surface_view) {
		if (PlayModel.getInstance().quitPlay(dvr_id, channel_id, bit_stream, surface_view))
		{
			// The view is dropped only when the SDK quit succeeds, and remove drops just one
			// matching entry.
			mSurfaceList.remove(surface_view);
			return true;
		}
		return false;
	}
	
	/**
	 * 活跃已经播放了的播放器
	 * 
	 * @param dvr_id
	 * @param channel_id
	 * @param bit_stream
	 * @param play_surface
	 * @return
	 */
	public boolean activePlayer(String dvr_id, int channel_id, int bit_stream, SurfaceView play_surface) {
		return PlayModel.getInstance().activePlayer(dvr_id, channel_id, bit_stream, play_surface);
	}
	
	/**
	 * 不活跃当前播放的播放器，即停止视频渲染
	 * 
	 * @param dvr_id
	 * @param channel_id
	 * @param bit_stream
	 * @return
	 */
	public boolean disActivePlayer(String dvr_id, int channel_id, int bit_stream)
	{
		return PlayModel.getInstance().disActivePlayer(dvr_id, channel_id, bit_stream);
	}
	
	/**
	 * 重置播放视图：将mSurfaceList中的每个视图先隐藏再显示，然后清空列表
	 */
	public void resetPlayShow() {
		// An empty list is left as it is.
		if (mSurfaceList != null && !mSurfaceList.isEmpty()) {
			for (SurfaceView sv : mSurfaceList) {
				// Each tracked view is hidden and then shown again before tracking is dropped.
				sv.setVisibility(View.GONE);
				sv.setVisibility(View.VISIBLE);
			}
			// A fresh list replaces the old one, so later calls start with no tracked views.
			mSurfaceList = new ArrayList<SurfaceView>();
		}
	}

	private PlayShow() {
		// The list is still empty here, so this call does nothing.
		resetPlayShow();
	}

	private static final PlayShow mPlayShow = new PlayShow();

	public static PlayShow getInstance() {
		return mPlayShow;
	}
}
