/*
 * Fetches play information for one DVR channel through the SDK, as a singleton. SetCompanyMode
 * must supply a company ID first, and the first getPlayInfo call logs in with it once. Each call
 * then signs the request with the caller's secret pair and has the SDK fill a fresh device record
 * and channel list, which getDeviceBasic and getChannelFullInfo return. Any failure copies the
 * SDK's last error code and text into fields, which getLastErrorCode and getLastErrorDesc return.
 */
package com.tallanor.client.model;

import android.util.Base64;

import com.tallanor.client.model.tools.ILog;
import com.tallanor.client.model.tools.TimeModel;
import com.tallanor.client.sdk.AYClientSDKModel;
import com.tallanor.client.sdk.JChannelFullInfo;
import com.tallanor.client.sdk.JDeviceBasic;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class PublicLiveModel {

	private String TAG = "__PublicLive";

	private String mCompanyId = "";
	/**
	 * 有效时间，单位(秒)
	 */
	private static final String D_EXPIRES = String.valueOf(60 * 60 * 2);

	/**
	 * Set after the first successful login and never reset, so changing the company ID later does
	 * not log in again.
	 */
	private boolean mIsSetUser = false;

	/**
	 * 错误码
	 */
	private int mLastErrorCode;

	/**
	 * 错误描述
	 */
	private String mLastErrorDesc;

	public int getLastErrorCode() {
		return mLastErrorCode;
	}

	public String getLastErrorDesc() {
		return mLastErrorDesc;
	}

	/**
	 * Null until a getPlayInfo call reaches the signing step. Each such call replaces both
	 * objects, even when the SDK call then fails.
	 */
	public JDeviceBasic getDeviceBasic() {
		return mDeviceBasic;
	}

	public ArrayList<JChannelFullInfo> getChannelFullInfo() {
		return mChannelFullInfo;
	}

	/**
	 * 设备基本信息
	 */
	private JDeviceBasic mDeviceBasic;

	/**
	 * 通道信息
	 */
	private ArrayList<JChannelFullInfo> mChannelFullInfo;

	public void refreshLastError() {
		refreshLastError(AYClientSDKModel.getInstance().GetLastErrorCode(),
				AYClientSDKModel.getInstance().GetLastErrorDesc());
	}

	public void refreshLastError(int iLastErrorCode, String strLastErrorDesc) {
		mLastErrorCode = iLastErrorCode;
		mLastErrorDesc = strLastErrorDesc;
	}

	/**
	 * function: 设置登录所用的公司标识; desc: 字段信息
	 */
	public void SetCompanyMode(String strCompanyID) {
		mCompanyId = strCompanyID;
	}

	/**
	 * function: 获取设备播放信息; dvr_id: [IN] 是dvr的标识符; channel_id: [IN]
	 * 将要播放的通道ID号; secret_id: [IN] 是请求者身份标识;
	 * secret_key: [IN] 是请求者加密串，用于签名; return:false表示失败, true表示成功;
	 */
	public boolean getPlayInfo(String dvr_id, int channel_id, String secret_id, String secret_key) {

		if (!mIsSetUser) {
			if (mCompanyId.isEmpty()) {
				ILog.w(TAG, "Company id is empty");
				ILog.w(TAG, "[getPlayInfo] fail");
				refreshLastError();
				return false;
			}

			if (!AYClientSDKModel.getInstance().Login(mCompanyId, "")) {
				ILog.w(TAG, "[getPlayInfo] fail");
				refreshLastError();
				return false;
			}
			mIsSetUser = true;
			ILog.i(TAG, "SetUserLogin is success");
		}
		// The signed text is "GET", the secret ID, 7200, the UTC time and the secret key joined
		// with no separator. Its SHA-1 result and "secret_id|7200|time" are each Base64-encoded,
		// joined by a colon and URL-encoded. For secret ID "abc", the second part encodes
		// "abc|7200|" followed by the time.
		String strTime = TimeModel.getUTC2String();
		String strcsign = "GET" + secret_id + D_EXPIRES + strTime + secret_key;
		String strOriSign;
		try {
			String strEncode = Encode.sha1(strcsign);
			String strPort = secret_id + "|" + D_EXPIRES + "|" + strTime;
			strEncode = Base64.encodeToString(strEncode.getBytes(), Base64.NO_WRAP);
			strPort = Base64.encodeToString(strPort.getBytes(), Base64.NO_WRAP);
			strOriSign = strEncode + ":" + strPort;
			strOriSign = Encode.urlencode(strOriSign);
			mDeviceBasic = new JDeviceBasic();
			mChannelFullInfo = new ArrayList<JChannelFullInfo>();
			if (AYClientSDKModel.getInstance().GetDevicePlayInfo(dvr_id, channel_id, strOriSign, mDeviceBasic,
					mChannelFullInfo)) {
				ILog.i(TAG, "[getPlayInfo] success");
				return true;
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			ILog.i(TAG, "NoSuchAlgorithmException");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			ILog.i(TAG, "UnsupportedEncodingException");
		}
		ILog.w(TAG, "[getPlayInfo] fail");
		refreshLastError();
		return false;

	}

	private PublicLiveModel() {
	}

	private static final PublicLiveModel mPublicLiveModel = new PublicLiveModel();

	public static PublicLiveModel getInstance() {
		return mPublicLiveModel;
	}
}
