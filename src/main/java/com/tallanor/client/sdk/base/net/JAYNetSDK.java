/*
 * Wraps the native client library in one eager instance: the static block loads three libraries,
 * then the instance is built, and each public method except getInstance runs native code.
 */
package com.tallanor.client.sdk.base.net;

import com.tallanor.client.model.tools.ILog;
import com.tallanor.client.sdk.AYClientSDKCallBack;
import com.tallanor.client.sdk.JAYSDKParam;
import com.tallanor.client.sdk.JCameraChannelInfo;

public class JAYNetSDK {
	/**
	 * TAG sits above the static block so it is already set when a load failure is logged.
	 */
	public static String TAG = "__JAYNetSDK";

	static {
		// A failed load aborts the rest of this try and skips any later libraries; it is only
		// logged, so a later native call throws UnsatisfiedLinkError.
		try {
			System.loadLibrary("yuv");
			System.loadLibrary("ijkffmpeg");
			System.loadLibrary("AYClient_SDK_Android");
		} catch (UnsatisfiedLinkError ulink) {
			ILog.i(TAG, "Can not load library");
			ulink.printStackTrace();
		}
	}


	public native String GetVersion();

	public native void SetCallBack(AYClientSDKCallBack callback);

	public native void SetOemKey(String oem);

	public native void SetLanguage(String lang);

	public native String GetLastErrorDesc();

	public native int GetLastErrorCode();

	public native boolean SetLoginUser(String accessToken);

	public native boolean ControlCameraChannel(JCameraChannelInfo info,
			int command, JAYSDKParam param);

	public native boolean sysCmd(int command);

	public native boolean GetScreenShot(JCameraChannelInfo info,
			String imagePath);

	public native boolean StartRecord(JCameraChannelInfo info, String recordPath);

	public native boolean StopRecord(JCameraChannelInfo info);

	private static final JAYNetSDK single = new JAYNetSDK();

	private JAYNetSDK() {
	}

	public static JAYNetSDK getInstance() {
		return single;
	}

}
