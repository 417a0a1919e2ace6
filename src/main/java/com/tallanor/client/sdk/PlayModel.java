/*
 * Singleton that maps each playback action (start, live, quit, activate, deactivate) onto one
 * AYNetSDKModel.ControlCameraChannel call with the matching control constant. The boolean result
 * of that call is passed back unchanged. Only start and activate put a surface into the
 * JAYSDKParam, and only start adds the token; the other actions send an empty parameter object.
 * The class holds no state of its own, so any ordering among these calls comes from the channel
 * control.
 */
package com.tallanor.client.sdk;

import android.view.Surface;
import android.view.SurfaceView;

/**
 * Plays a channel given by device id, channel and rate, through AYNetSDKModel.ControlCameraChannel.
 */
public class PlayModel {

	/**
	 * Starts the channel with the device token and the view's surface.
	 */
	public boolean startPlay(SurfaceView surface_view, String dvr_id, int channel_id, int bit_stream, String token) {
		JAYSDKParam asp = new JAYSDKParam();
		asp.strPara1 = token;
		// getSurface turns a null view into a null surface, which is passed on rather than failing
		// here.
		asp.sf = getSurface(surface_view);
		return AYNetSDKModel.ControlCameraChannel(dvr_id, channel_id, bit_stream,
				AYNetSDKModel.CameraChannel_Control_Start, asp);
	}

	public boolean liveAndPlay(String dvr_id, int channel_id, int bit_stream) {
		return AYNetSDKModel.ControlCameraChannel(dvr_id, channel_id, bit_stream,
				AYNetSDKModel.CameraChannel_Control_LiveAndPlay, new JAYSDKParam());
	}

	public boolean quitPlay(String dvr_id, int channel_id, int bit_stream, SurfaceView surface_view) {
		return AYNetSDKModel.ControlCameraChannel(dvr_id, channel_id, bit_stream,
				AYNetSDKModel.CameraChannel_Control_Quit, new JAYSDKParam());
	}

	public boolean activePlayer(String dvr_id, int channel_id, int bit_stream, SurfaceView play_surface) {
		JAYSDKParam asp = new JAYSDKParam();
		asp.sf = getSurface(play_surface);
		return AYNetSDKModel.ControlCameraChannel(dvr_id, channel_id, bit_stream,
				AYNetSDKModel.CameraChannel_Control_Active, asp);
	}

	public boolean disActivePlayer(String dvr_id, int channel_id, int bit_stream) {
		return AYNetSDKModel.ControlCameraChannel(dvr_id, channel_id, bit_stream,
				AYNetSDKModel.CameraChannel_Control_DisActive, new JAYSDKParam());
	}

	/**
	 * As ClientModel.SetSurface: a null view gives a null surface.
	 */
	private Surface getSurface(SurfaceView view) {
		return view == null ? null : view.getHolder().getSurface();
	}

	private PlayModel() {
	}

	/**
	 * Built eagerly when the class loads, so getInstance never returns null and every caller
	 * shares this one object.
	 */
	private static final PlayModel mPlayModel = new PlayModel();

	public static PlayModel getInstance() {
		return mPlayModel;
	}
}
