/*
 * Starts the SDK and runs live video through one process-wide singleton. init must succeed before
 * livePlay or quitPlay; otherwise they log and return false. livePlay logs in with the user ID and
 * then passes the device, channel, quality, view and token to PlayShow, while quitPlay goes
 * straight to PlayShow.
 */
package com.tallanor.client.model;

import android.view.SurfaceView;

import com.tallanor.client.model.tools.ILog;
import com.tallanor.client.sdk.AYClientSDKModel;
import com.tallanor.client.sdk.base.web.JAYWebCfg;

public class NetPlayModel {

	private String TAG="__NetPlayModel";
	
	private String mStrOemKey = "YOUR_OEM_KEY";
	/**
	 * Set to true only by a successful init and never cleared here, so a later failed init leaves
	 * an earlier success in place.
	 */
	private boolean mIsInit = false;

	public boolean init(String language) {
		JAYWebCfg cfg = new JAYWebCfg();
		if (ClientModel.getClientModel().initSDK(cfg, mStrOemKey, language)) {
			ILog.i(TAG, "init() success");
			mIsInit = true;
			return true;
		}
		ILog.w(TAG, "init() fail");
		ILog.w(TAG, "init() fail");

		return false;
	}

	public boolean livePlay(String strUserID, String strToken, String strDeviceID, int iChannelID, int iQuality,
			SurfaceView surfaceView) {
		if (!mIsInit) {
			ILog.w(TAG, "livePlay() not init");
			ILog.w(TAG, "livePlay fail");
			return false;
		}

		boolean bResult = false;

		// Login runs on every livePlay call with an empty second argument; the token goes to
		// PlayShow instead.
		bResult = AYClientSDKModel.getInstance().Login(strUserID, "");
		if (!bResult) {
			ILog.i(TAG, "livePlay() login fail");
			ILog.w(TAG, "livePlay fail");
			return false;
		}
		bResult = PlayShow.getInstance().livePlay(strDeviceID, iChannelID, iQuality, surfaceView, strToken);

		if (!bResult) {
			ILog.i(TAG, "livePlay() livePlay fail");
			ILog.w(TAG, "livePlay fail");
			return false;
		}
		ILog.i(TAG, "livePlay() success");

		return true;
	}

	public boolean quitPlay(String strDeviceID, int iChannelID, int iQuality, SurfaceView surfaceView) {

		if (!mIsInit) {
			ILog.w(TAG, "quitPlay() not init");
			ILog.w(TAG, "quitPlay fail");
			return false;
		}

		boolean bResult = false;

		// Unlike livePlay, no login is attempted before stopping.
		bResult = PlayShow.getInstance().quitPlay(strDeviceID, iChannelID, iQuality, surfaceView);

		if (!bResult) {
			ILog.i(TAG, "quitPlay() quitPlay fail");
			ILog.w(TAG, "quitPlay fail");
			return false;
		}
		ILog.i(TAG, "quitPlay() success");

		return true;
	}

	
	
	
	private NetPlayModel(){
	}
	private static final NetPlayModel mNetPlayModel=new NetPlayModel();
	public static NetPlayModel getInstance(){
		return mNetPlayModel;
	}
}
