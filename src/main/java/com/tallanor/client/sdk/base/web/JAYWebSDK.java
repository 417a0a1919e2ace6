/*
 * Exposes the native web client as one eager instance: the static block loads the library, the
 * instance is built next, and each public method except getInstance goes to native code. The calls
 * cover login, registration, device and channel queries, alarm and cloud storage settings, and
 * play or history URLs. Most return a boolean, and GetLastErrorCode and GetLastErrorDesc are
 * offered alongside.
 */
package com.tallanor.client.sdk.base.web;

import com.tallanor.client.model.tools.ILog;
import com.tallanor.client.sdk.AYClientSDKCallBack;
import com.tallanor.client.sdk.JAYSDKParam;
import com.tallanor.client.sdk.JAlarmSetting;
import com.tallanor.client.sdk.JChannelFullInfo;
import com.tallanor.client.sdk.JCloudStorageInfo;
import com.tallanor.client.sdk.JDeviceBasic;
import com.tallanor.client.sdk.JMarketInfo;
import com.tallanor.client.sdk.JShareThird;
import com.tallanor.client.sdk.JUserInfo;

import java.util.ArrayList;

public class JAYWebSDK {
	/**
	 * TAG is declared above the static block so it is already set when a load failure is logged.
	 */
	public static String TAG = "__JAYWebSDK";

	static {
		// Only the core library is loaded here. A failure is logged and not rethrown, so a later
		// native call throws UnsatisfiedLinkError. Loading the library again after JAYNetSDK has
		// loaded it does no harm within one class loader.
		try {
			System.loadLibrary("AYClient_SDK_Android");
		} catch (UnsatisfiedLinkError ulink) {
			ILog.i(TAG, "Can not load library");
			ulink.printStackTrace();
		}
	}


	/**
	 * The config passed in carries the flag mask built through JAYWebCfg.setFlag.
	 */
	public native boolean Init(JAYWebCfg cfg);

	public native String GetVersion();

	public native String GetJarVersion();

	public native void SetOemKey(String oem);

	public native void SetLanguage(String lang);

	public native int QueryPhoneType(String phoneId);

	public native void SetPhoneInfo(int phoneType, int osType);

	public native String GetLastErrorDesc();

	public native int GetLastErrorCode();

	public native void SetCallBack(AYClientSDKCallBack callback);

	public native void SetCompanyMode(String companyName);

	public native boolean Login(String user, String password);

	public native byte[] GetLoginToken();

	public native boolean Logout();

	public native boolean RequestRegCode(String userName, int mode);

	public native boolean Register(String user, String password, String regCode);

	public native boolean RetrieveAccount(String account, String newPassword,
			String regCode);

	public native boolean AddDevice(String deviceId, String deviceName,
			JDeviceBasic info);

	public native boolean RemoveDevice(JDeviceBasic info);

	/**
	 * The ArrayList arguments here and below are mutable, so native code can add entries to them
	 * in place.
	 */
	public native boolean QueryDeviceList(ArrayList<JDeviceBasic> ayList,
			ArrayList<JDeviceBasic> shareAyList);

	public native boolean QueryDeviceDetailInfo(JDeviceBasic info,
			ArrayList<JChannelFullInfo> infoList);

	public native boolean GetGrantUsers(JDeviceBasic info,
			ArrayList<String> userNameList);

	public native boolean GetPushMessage(ArrayList<String> stringAy);

	public native boolean QueryVideoSquareDeviceList(int classifyId,
			int queryType, int page, int rowsInPage, ArrayList<JDeviceBasic> ayList);

	public native boolean QueryVideoSquareDeviceDetailInfo(int classifyId,
			int queryType, JDeviceBasic info);

	public native boolean QueryDeviceMarketInfo(JDeviceBasic device, JMarketInfo info);

	public native boolean CheckDeviceOnline(String deviceId);

	public native boolean UserConfig(int command, JAYSDKParam param);

	public native boolean GetUserInfo(JUserInfo info);

	public native boolean DeviceConfig(JDeviceBasic info, int command,
			JAYSDKParam param);

	public native boolean GetAlarmSettings(JDeviceBasic info,
			ArrayList<JAlarmSetting> alarmSettingAy);

	public native boolean AddAlarmSetting(JDeviceBasic info,
			JAlarmSetting setting);

	public native boolean RemoveAlarmSetting(JDeviceBasic info,
			JAlarmSetting setting);

	public native boolean ShareThirdPlatform(String clientId, JDeviceBasic info,
			int chn, int rate, int expire, String password,
			JShareThird third);

	public native boolean ThirdOauth(String appid, String openid,
			String apptoken, String thirdparty);

	public native boolean CloudStorage(JDeviceBasic info, JCloudStorageInfo storageInfo);

	public native boolean GetDevicePlayInfo(String deviceId, int chn, String sign,
			JDeviceBasic deviceBasic, ArrayList<JChannelFullInfo> infoList);

	public native boolean QueryCloudHistory(String deviceId, int channel,
			String startTime, String endTime, String sign,
			ArrayList<JCloudStorageInfo> cloudRecord);

	/**
	 * Times are ints here but Strings in QueryCloudHistory. A Java array cannot grow, so any text
	 * written into url must fit in the array the caller allocates.
	 */
	public native boolean GetM3u8FileURL(String deviceId, int channel, int startTime,
			int endTime, String sign, byte[] url);

	public native boolean GetTestURL(String requestUrl, byte[] url);

	/**
	 * Static fields initialise in textual order, so this instance is built only after the static
	 * block has tried to load the library.
	 */
	private static final JAYWebSDK single = new JAYWebSDK();

	private JAYWebSDK() {
	}

	public static JAYWebSDK getInstance() {
		return single;
	}

}
