/*
 * Plays a recorded time range of a device channel through an Android MediaPlayer drawn on a
 * SurfaceView, using one shared instance from getInstance. init builds the player and registers
 * this object for all player and surface callbacks. seek asks ClientModel for the playlist URL,
 * loads it and prepares it; onPrepared starts playback, and surfaceCreated attaches the display
 * and prepares asynchronously. pause, resume and quit act on the same player, and buffering
 * progress is relayed as broadcasts on the init context.
 */
package com.tallanor.client.sdk;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.tallanor.client.model.ClientModel;
import com.tallanor.client.model.ModelError;
import com.tallanor.client.model.SDKError;
import com.tallanor.client.model.tools.ILog;

import java.io.IOException;

public class UlucuNativePlayer implements MediaPlayer.OnCompletionListener,
		MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,
		MediaPlayer.OnSeekCompleteListener,
		MediaPlayer.OnVideoSizeChangedListener,
		MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener,
		SurfaceHolder.Callback {
	/**
	 * Log tag for every callback message in this class.
	 */
	private String TAG = "__";
	private MediaPlayer mMediaPlayer;
	private SurfaceView mSurfaceView;
	private SurfaceHolder mSurfaceHolder;
	private int mVideoWidth = 0;
	private int mVideoHeight = 0;
	private Context mContext;
	private Display mDisplay;
	int videoWidth = 0;
	int videoHeight = 0;

	/**
	 * Returns 0 when both arguments are non-null and 6000 otherwise. The player exists only after
	 * a successful call, so seek, pause and resume need init first. A player from an earlier init
	 * is quit and released first.
	 */
	public int init(Context context, SurfaceView surfaceview) {
		// Starts as iInit, but both branches overwrite it, so callers only ever see iSuccesss or
		// iParameIsNull.
		int iRet = ModelError.iInit;
		if (context!=null && surfaceview != null) {
			quit();
			mContext = context;
			mSurfaceView = surfaceview;
			mSurfaceHolder = mSurfaceView.getHolder();
			// Keeps the screen awake while this surface is visible.
			mSurfaceHolder.setKeepScreenOn(true);

			// Registering here lets surfaceCreated attach the display once the surface exists;
			// quit removes the registration again.
			mSurfaceHolder.addCallback(this);
			mMediaPlayer = new MediaPlayer();
			mMediaPlayer.setOnCompletionListener(this);
			mMediaPlayer.setOnErrorListener(this);
			mMediaPlayer.setOnInfoListener(this);
			mMediaPlayer.setOnPreparedListener(this);
			mMediaPlayer.setOnSeekCompleteListener(this);
			mMediaPlayer.setOnVideoSizeChangedListener(this);
			mMediaPlayer.setOnBufferingUpdateListener(this);
			iRet=ModelError.iSuccesss;
		} else {
			iRet = ModelError.iParameIsNull;
		}
		return iRet;
	}

	/**
	 * Returns iGetM3U8Fail if ClientModel cannot resolve the playlist for the device, channel and
	 * time range. Otherwise each MediaPlayer exception maps to its own code, and iSuccesss means
	 * the stream was prepared.
	 */
	public int seek(String strDeviceSN, int channel, String strBeginTime,
			String strEndTime) {
		int iRet = ModelError.iInit;
		if (!ClientModel.getInstance().getM3u8FileURL(strDeviceSN,
				channel, strBeginTime, strEndTime)) {
			iRet=ModelError.iGetM3U8Fail;
		} else {
			// reset returns the player to its idle state, which MediaPlayer requires before
			// setDataSource, so a second seek can load a new range.
			mMediaPlayer.reset();
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			try {
				// Reads the URL the model holds after the lookup above succeeded.
				mMediaPlayer.setDataSource(mContext, Uri.parse(ClientModel.getClientModel().getM3u8Url()));
				// Blocks the calling thread until the stream is ready.
				mMediaPlayer.prepare();
				iRet=ModelError.iSuccesss;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				iRet=ModelError.iUPIllegalArgumentException;
			} catch (SecurityException e) {
				e.printStackTrace();
				iRet=ModelError.iUPSecurityException;
			} catch (IllegalStateException e) {
				e.printStackTrace();
				iRet=ModelError.iUPIllegalStateException;
			} catch (IOException e) {
				e.printStackTrace();
				iRet=ModelError.iUPIOException;
			}
		}
		return iRet;
	}

	/**
	 * Always returns iInit, whether or not playback was paused.
	 */
	public int pause() {
		int iRet=ModelError.iInit;
		// Pausing only while playing makes repeated calls do nothing.
		if (mMediaPlayer.isPlaying()) {
			mMediaPlayer.pause();
		}
		return iRet;
	}

	public int resume() {
		int iRet=ModelError.iInit;
		if (!mMediaPlayer.isPlaying()) {
			mMediaPlayer.start();
		}
		return iRet;
	}

	/**
	 * Stops and releases the player, and leaves its surface: seek, pause and resume need a new
	 * init afterwards.
	 */
	public int quit() {
		int iRet=ModelError.iInit;
		if(mMediaPlayer!=null){
			if (mMediaPlayer.isPlaying()) {
				mMediaPlayer.stop();
			}
			mMediaPlayer.release();
			mMediaPlayer = null;
			// After this, surface events no longer reach this object, so surfaceCreated never
			// touches the released player.
			mSurfaceHolder.removeCallback(this);
		}
		
		return iRet;
	}

	@Override
	public void onPrepared(MediaPlayer mediaplayer) {
		ILog.v(TAG, "onPrepared");

		// Starts playback as soon as the player reports it is ready.
		mMediaPlayer.start();
	}

	@Override
	public void onSeekComplete(MediaPlayer mediaplayer) {
		ILog.v(TAG, "onSeekComplete");

	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mediaplayer, int i, int j) {
		ILog.v(TAG, "onVideoSizeChanged");

	}

	@Override
	public void onCompletion(MediaPlayer mediaplayer) {
		ILog.v(TAG, "onCompletion");

	}

	@Override
	public boolean onError(MediaPlayer mediaplayer, int i, int j) {
		ILog.v(TAG, "onError");

		// Returning false marks the error as unhandled, so MediaPlayer then calls onCompletion.
		return false;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mediaplayer, int bufferingProgress) {
		ILog.v(TAG, "onBufferingUpdate");
		// Each update sends the same broadcast carrying PLAY_BUFFER_IS_UPDATE; the progress
		// percentage is not included.
		Intent intent=new Intent();
		intent.setAction(SDKError.ACTION_EXCEPTION);
		intent.putExtra(SDKError.ERROR_CODE, SDKError.PLAY_BUFFER_IS_UPDATE);
		mContext.sendBroadcast(intent);
	}

	@Override
	public boolean onInfo(MediaPlayer mediaplayer, int i, int j) {
		ILog.v(TAG, "onInfo");

		return false;
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceholder) {
		// prepareAsync throws IllegalStateException when no data source has been set yet; that
		// exception is caught and only printed.
		mMediaPlayer.setDisplay(mSurfaceHolder);
		try {
			mMediaPlayer.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceholder) {

	}

	private UlucuNativePlayer() {
	}

	/**
	 * Created eagerly when the class loads; getInstance always returns this one object.
	 */
	private static final UlucuNativePlayer mUlucuNativePlayer = new UlucuNativePlayer();

	public static UlucuNativePlayer getInstance() {
		return mUlucuNativePlayer;
	}
}
