/*
 * Wraps the shared AYClientSDKModel instance for an Android camera client. It covers accounts,
 * device lists, device settings, live and recorded playback, camera control, alarms and cloud
 * history. Most operations URL-encode their string inputs, call the SDK, and then copy the SDK's
 * last error code and text into mLastErrorCode and mLastErrorDesc for the caller to read. The
 * current device (mCurDevice), the channel number and rate, and the channel descriptor that
 * setCameraChannelInfo builds are shared by every playback and control call. The expected order is
 * initSDK, then SetSDKCallback, then Login or thirdOauth (which loads the device lists), then
 * SetCurDevice, and then LiveAndPlay or SeekAndPlay. Those last two call Start to fetch the device
 * token and build the channel descriptor before any later camera command uses it. One eagerly
 * created instance is shared through getClientModel and getInstance.
 */
package com.tallanor.client.model;

import android.content.Context;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;

import com.tallanor.client.model.tools.ILog;
import com.tallanor.client.model.tools.TimeModel;
import com.tallanor.client.model.tools.Transform;
import com.tallanor.client.sdk.AYClientSDKCallBack;
import com.tallanor.client.sdk.AYClientSDKModel;
import com.tallanor.client.sdk.JAYSDKParam;
import com.tallanor.client.sdk.JAlarmSetting;
import com.tallanor.client.sdk.JCameraChannelInfo;
import com.tallanor.client.sdk.JChannelFullInfo;
import com.tallanor.client.sdk.JCloudStorageInfo;
import com.tallanor.client.sdk.JDeviceBasic;
import com.tallanor.client.sdk.JHistory;
import com.tallanor.client.sdk.JMarketInfo;
import com.tallanor.client.sdk.JShareThird;
import com.tallanor.client.sdk.JSysCmdParam;
import com.tallanor.client.sdk.JUserInfo;
import com.tallanor.client.sdk.base.web.JAYWebCfg;
import com.tallanor.client.sdk.base.web.JAYWebSDK;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ClientModel {
	/**
	 * Log tag passed to every ILog call in this class.
	 */
	private String TAG = "__ClientModel";
	/**
	 * Passes through to the SDK singleton; no local state is read or changed.
	 */
	public String GetJarVersion(){
		return AYClientSDKModel.getInstance().GetJarVersion();
	}


	/**
	 * Runs once, when the static mClientModel field is initialised. refreshDeviceList gives the
	 * owned and shared lists empty instances, so list lookups and SetCurDevice work before any
	 * login. The video-square list, channel detail list and grant-user list stay null until their
	 * own queries fill them. The channel number starts at 1, matching the 1-based numbering that
	 * SetChannelNum documents.
	 */
	public ClientModel() {
		// init
		refreshDeviceList();
		mAlarmSetting = new ArrayList<JAlarmSetting>();
		mCameraChannelInfo = new JCameraChannelInfo();
		mCurDevice = new JDeviceBasic();
		mChannelNum = 1;

		mIsFirstSeek = true;
		mIsLivePlay = true;
		mIsKindergarten = false;
	}
	/**
	 * Returns the SDK's Init result unchanged and only logs the outcome; no fields of this class
	 * change here.
	 */
	public boolean initSDK(JAYWebCfg aywebcfg){
		if(AYClientSDKModel.getInstance().Init(aywebcfg)){
			ILog.w(TAG, "Init() success");
			return true;
		}else{
			ILog.w(TAG, "Init() fail");
			ILog.w(TAG, "init() fail");
			return false;
		}
	}

	/**
	 * Stops at a failed SDK init without touching phone type, OEM key or language. A failed
	 * phone-type lookup is only logged: the OEM key and language are still set, and the method
	 * still returns true.
	 */
	public boolean initSDK(JAYWebCfg aywebcfg		//SDK设置
							,String oemkey		//OEM key
							,String lang			//语言
							){
		// The config init must succeed first, because the phone info, OEM key and language calls
		// below all go to the SDK that it initialises.
		if(!initSDK(aywebcfg)){
			ILog.w(TAG, "init cfg fail");
			ILog.w(TAG, "Init fail");
			return false;
		}
		if(!setPhoneType()){
			ILog.w(TAG, "set phone type fail");
		}
		SetOemKey(oemkey);
		SetLanguage(lang);
		
		ILog.w(TAG, "Init success");
		return true;
	}

	/**
	 * Set by SetCompanyMode: true while a non-empty company domain is active, false otherwise;
	 * read back through getKindergarten.
	 */
	private boolean mIsKindergarten;
	/**
	 * Set by SetSDKCallback. checkCurDevice reports through it, so it must be set before any
	 * method that checks the current device runs.
	 */
	private AYClientSDKCallBack mCallback;

	/**
	 * Owned and shared device lists are filled by QueryDeviceList and edited in place by
	 * AddDevice, RemoveDevice and Logout; SetCurDevice picks entries from them.
	 */
	private ArrayList<JDeviceBasic> mMyDeviceList;// 拥有设备列表
	private ArrayList<JDeviceBasic> mShareDeviceList;// 共享设备列表
	/**
	 * Stays null until QueryVideoSquareDeviceList runs, which is why SetCurDevice checks it for
	 * null before use.
	 */
	private ArrayList<JDeviceBasic> mVideoSquareDeviceList;// 视频广场设备列表

	/**
	 * Read by setCameraChannelInfo on the next Start, so changing it has no effect on a stream
	 * that is already running.
	 */
	private int mChannelNum;//通道号
	/**
	 * Records the rate of the last channel descriptor built. EnablePublic, DisablePublic and
	 * ShareThirdPlatform send it, and it stays 0 until a start or MachineCtrl sets it.
	 */
	private int mChannelRate;//当前通道码流

	// 闹钟设置
	private ArrayList<JAlarmSetting> mAlarmSetting;

	// 设备详细信息
	private ArrayList<JChannelFullInfo> mChannelFullInfo;

	/**
	 * mSurfaceView is kept so StopPlay and Quit can toggle its visibility. mSurface is the drawing
	 * target that getJAYSDKParam hands to the SDK on start.
	 */
	private SurfaceView mSurfaceView;
	private Surface mSurface;

	/**
	 * True means the next seek must send a fresh start. It is set again by device seeks, Quit,
	 * SetCurDevice and the live paths.
	 */
	private boolean mIsFirstSeek;//记录是否首次回放
	/**
	 * Mirrors the result of the last start request. MachineCtrl and QueryNVRHistory send a start
	 * first while it is false.
	 */
	private boolean mIsStart;//记录是否已发送start请求
	/**
	 * Start skips its detail re-query only while this is false, that is, during playback.
	 */
	private boolean mIsLivePlay;//直播为true，回放为false

	/**
	 * Upper bound on Speak's datalen: 128 * 1024 = 131072 bytes.
	 */
	public final static int Control_PTZ_MAX_DATALEN = 128 * 1024; 
	
	/**
	 * Replaced by each GetGrantUsers call; null until the first one.
	 */
	public ArrayList<String> mGrantUsers;

	/**
	 * Replaced by each GetUserInfo call and filled by the SDK.
	 */
	public JUserInfo mUserInfo;


	/**
	 * Playback and configuration calls act on this device. SetCurDevice points it at an entry of
	 * one of the device lists.
	 */
	public JDeviceBasic mCurDevice;// 当前正在操作的设备
	/**
	 * Rebuilt as a new object by setCameraChannelInfo on every start. Later control commands such
	 * as PTZ, speak and pause address the channel through it.
	 */
	public JCameraChannelInfo mCameraChannelInfo;// 当前正在操作的通道

	/**
	 * Replaced and filled by QueryDeviceMarketInfo.
	 */
	public JMarketInfo mMarketInfo; //分享设备详细信息

	/**
	 * Filled by ShareThirdPlatform with the SDK's share result.
	 */
	private JShareThird mShareThird;// 分享返回信息

	/**
	 * mCloudStorageInfo is filled by GetCloudStorageInfo. mCloudStorageInfoList is filled by
	 * queryCloudHistory and then read by getHistory.
	 */
	private JCloudStorageInfo mCloudStorageInfo;//云存储信息
	private ArrayList<JCloudStorageInfo> mCloudStorageInfoList;//云存储信息列表

	/**
	 * Cached by GetVersion each time it is called.
	 */
	private String mSDKVersion;  //SDK版本号
	@Deprecated
	private Context mContext;

	/**
	 * Holds the last URL produced by getM3u8FileURL or getTestURL; starts out empty.
	 */
	private String mM3u8Url = "";  //M3U8文件URL


	/**
	 * Overwritten by refreshLastError after most SDK calls, or set directly with a ModelError code
	 * when a check here fails first.
	 */
	public int mLastErrorCode; //上一次执行操作的错误码
	public String mLastErrorDesc; //上一次执行操作的错误描述


	/**
	 * When there is no current device, this reports through mCallback and records the same
	 * ModelError code and text before returning false.
	 */
	private boolean checkCurDevice(){
		if(mCurDevice == null){
			mCallback.OnApiState(ModelError.iCurDeviceNullPoint, ModelError.strCurDeviceNullPoint);
			refreshLastError(ModelError.iCurDeviceNullPoint, ModelError.strCurDeviceNullPoint);
			return false;
		}
		return true;
	}

	/**
	 * When a current device exists but has no rate list, this reports and records the rates error
	 * and returns false; otherwise it returns true.
	 */
	private  boolean checkCurDeviceRate(){
		if(checkCurDevice()){
			if(mCurDevice.getRates() == null){
				mCallback.OnApiState(ModelError.iCurDeviceRatesNullPoint, ModelError.strCurDeviceRatesNullPoint);
				refreshLastError(ModelError.iCurDeviceRatesNullPoint, ModelError.strCurDeviceRatesNullPoint);
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns whatever SetSDKCallback stored, or null before that.
	 */
	public AYClientSDKCallBack getCallback() {
		return mCallback;
	}

	@Deprecated
	public void SetContext(Context context) {
		mContext = context;
	}

	/**
	 * Each getter wraps the list object the field holds at call time. A later query that assigns a
	 * new list is not seen through a view taken earlier, but in-place clears such as Logout are
	 * seen.
	 */
	public List<JDeviceBasic> getMyDeviceList() {
		return Collections.unmodifiableList(mMyDeviceList);
	}

	public List<JDeviceBasic> getShareDeviceList() {
		return Collections.unmodifiableList(mShareDeviceList);
	}

	public List<JDeviceBasic> getVideoSquareDeviceList() {
		return Collections.unmodifiableList(mVideoSquareDeviceList);
	}
	public List<JAlarmSetting> getAlarmSettingList() {
		return Collections.unmodifiableList(mAlarmSetting);
	}

	public List<JChannelFullInfo> getChannelFullInfo() {
		return Collections.unmodifiableList(mChannelFullInfo);
	}

	public List<String> getGrantUsers() {
		return Collections.unmodifiableList(mGrantUsers);
	}
	public JShareThird getShareThird() {
		return mShareThird;
	}
	public JCloudStorageInfo getCloudStorageInfo() {
		return mCloudStorageInfo;
	}
	public boolean getKindergarten() {
		return mIsKindergarten;
	}


	/**
	 * Assigns new empty lists rather than clearing the old ones, so views handed out before a
	 * login keep showing the previous contents.
	 */
	private void refreshDeviceList(){
		mMyDeviceList = new ArrayList<JDeviceBasic>();
		mShareDeviceList = new ArrayList<JDeviceBasic>();
	}

	/**
	 * Copies the SDK's last error into the public fields; called after nearly every SDK operation
	 * so callers can read why a false came back.
	 */
	public void refreshLastError(){
		refreshLastError(AYClientSDKModel.getInstance().GetLastErrorCode(), AYClientSDKModel.getInstance().GetLastErrorDesc());
	}

	public void refreshLastError(int errorcode, String errordesc){
		mLastErrorCode = errorcode;
		mLastErrorDesc = errordesc;
	}


	/**
	 * Only stores the Surface; it takes effect on the next start through getJAYSDKParam.
	 */
	private void SetPlaySurface(Surface playerview){
		mSurface = playerview;
	}

	 /**
	  * A null view clears the stored Surface too. Otherwise the Surface is taken from the view's
	  * holder at this moment, so a holder whose surface is later recreated needs this called
	  * again.
	  */
	 public void SetSurface(SurfaceView playerview)
	 {
		 mSurfaceView = playerview;
		 if (playerview == null) {
			 SetPlaySurface(null);
		 }else {
			 SetPlaySurface(mSurfaceView.getHolder().getSurface());
		 }
	 }
	 public  String  GetVersion(){
		 // Asks the SDK each time and caches the answer in mSDKVersion.
		 mSDKVersion = AYClientSDKModel.getInstance().GetVersion();
		 return mSDKVersion;
	 }

	 public void SetOemKey(String oemkey)
	 {
		// Passes the key straight to the SDK; initSDK's three-argument form calls this after the
		// config init.
		AYClientSDKModel.getInstance().SetOemKey(oemkey);
	 }

	 /**
	  * Sends the device model with spaces replaced by underscores, so "Pixel 7" becomes "Pixel_7".
	  * The SDK's answer overwrites the initial -2; a negative value means the lookup failed, and
	  * setPhoneType then falls back to 0.
	  */
	 public int queryPhoneType(){
		 int phone_type = -2;
		//获取手机型号
		String	phone_model = android.os.Build.MODEL;
		phone_model = phone_model.replace(' ', '_');
		ILog.i(TAG, "Phone Model:" + phone_model);

		phone_type = AYClientSDKModel.getInstance().QueryPhoneType(phone_model);
		if(phone_type >= 0){
			ILog.i(TAG, "getPhoneType success, phone_type=" + phone_type);
		}else{
			ILog.i(TAG, "getPhoneType faild, phone_type=" + phone_type);
		}
		return phone_type;
	 }

	 /**
	  * Sends the phone type together with a packed Android release number to the SDK.
	  */
	 public void setBlackList(int phone_type){
		 int phone_ver = 0;
		 ILog.i(TAG, "Phone Version:" + android.os.Build.VERSION.RELEASE);
		// The dot is escaped because split takes a regular expression, where a bare dot would
		// match every character.
		String[] tmplist = android.os.Build.VERSION.RELEASE.split("\\."); //\\. 等效于\.
		if(null != tmplist){
			// Packs up to four dotted parts into one nibble each, highest part first, each part
			// read as the number it starts with. Example: "8.1.0" gives (8<<12)+(1<<8)+(0<<4) =
			// 0x8100, and "10" gives 0xA000. More than four parts gives 0.
			switch (tmplist.length) {
			case 1:
				phone_ver += versionPart(tmplist[0])<<12;
				break;
			case 2:
				phone_ver += versionPart(tmplist[0])<<12;
				phone_ver += versionPart(tmplist[1])<<8;
				break;
			case 3:
				phone_ver += versionPart(tmplist[0])<<12;
				phone_ver += versionPart(tmplist[1])<<8;
				phone_ver += versionPart(tmplist[2])<<4;
				break;
			case 4:
				phone_ver += versionPart(tmplist[0])<<12;
				phone_ver += versionPart(tmplist[1])<<8;
				phone_ver += versionPart(tmplist[2])<<4;
				phone_ver += versionPart(tmplist[3]);
				break;
			default:
				phone_ver = 0;
				break;
			}
		}

		 // When the release has more than four dotted parts, phone_ver reaches the SDK as 0.
		 AYClientSDKModel.getInstance().SetPhoneInfo(phone_type, phone_ver);
	 }

	 /**
	  * The number that one dotted part of the version starts with: "10" gives 10, "0-rc1" gives 0.
	  */
	 private int versionPart(String part){
		 int value = 0;
		 // Reads leading digits only, so "12abc" gives 12 and an empty part gives 0.
		 for(int i = 0; i < part.length() && Character.isDigit(part.charAt(i)); i++)
			 value = value * 10 + part.charAt(i) - '0';
		 return value;
	 }
	 
	 /**
	  * Goes through the singleton accessor, which returns this same instance. A failed lookup
	  * still sends type 0, but returns false so the caller can log it.
	  */
	 public boolean setPhoneType(){
		int phone_type = queryPhoneType();
		if(phone_type >= 0){
			ILog.i(TAG, "Set black list:" + phone_type);
			getClientModel().setBlackList(phone_type);
			return true;
		}else{
			ILog.w(TAG, "Set black list:" + 0 + "(default)");
			getClientModel().setBlackList(0);
			return false;
		}

	 }


	/**
	 * SDK设置预览语言
	 * @param language 语言
	 */
	 public void SetLanguage(String language)
	 {
		 ILog.i(TAG, "ClientModel-->SetLanguage(" + language + ")");
		 // Passes the language code to the SDK unchanged; nothing is cached here.
		 AYClientSDKModel.getInstance().SetLanguage(language);
	 }

	/**
	 * Sends the domain to PublicLiveModel and to the SDK. A null or empty domain switches back to
	 * personal mode, and mIsKindergarten tracks which mode is active.
	 */
	public void SetCompanyMode(String company_domain){
		PublicLiveModel.getInstance().SetCompanyMode(company_domain);
		AYClientSDKModel.getInstance().SetCompanyMode(company_domain);
		if(company_domain != null && !company_domain.isEmpty()){
			mIsKindergarten = true;
			ILog.i(TAG, "Tallanor Changer to Company");
		}else{
			mIsKindergarten = false;
			ILog.i(TAG, "Tallanor Changer to Personal");
		}
	}

	/**
	 * Stores the callback locally for checkCurDevice's reports and also registers it with the SDK.
	 */
	public void SetSDKCallback(AYClientSDKCallBack callback) {
		mCallback = callback;
		AYClientSDKModel.getInstance().SetCallBack(callback);
	}

	/**
	 * Clears the local lists before trying, so a failed login leaves them empty. Credentials are
	 * form-URL-encoded, so "a b@c" becomes "a+b%40c". A successful SDK login is still reported as
	 * false when the device-list query that follows fails.
	 */
	public boolean Login(String user, String password) {
		refreshDeviceList();
		try {
			user = URLEncoder.encode(user, "utf-8");
			password = URLEncoder.encode(password, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			refreshLastError(ModelError.iURLEncodeFail, ModelError.strURLEncodeFail);
			return false;
		}
		if(AYClientSDKModel.getInstance().Login(user, password)){
			if(QueryDeviceList())
				return true;
			else{
				refreshLastError();
				return false;
			}
		}else{
			refreshLastError();
			return false;
		}
	}

	/**
	 * Returns the literal "token lose" instead of null when the converted token is one character
	 * or shorter, so callers must compare against that text.
	 */
	public String getLoginToken(){
		String token = Transform.Bytes2String(AYClientSDKModel.getInstance().getLoginToken());
		if(token.length() <= 1)
			return "token lose";
		else
			return token;
	}

	/**
	 * Clears the lists in place, so read-only views handed out earlier also become empty. On
	 * failure the lists are kept.
	 */
	public boolean Logout() {
		if(AYClientSDKModel.getInstance().Logout()){
			mMyDeviceList.clear();
			mShareDeviceList.clear();
			return true;
		}else{
			refreshLastError();
			return false;
		}
	}

	/**
	 * Only the register and change-password modes reach the SDK. Any other mode records the mode
	 * error and returns false without a request.
	 */
	private boolean GetRegCode(String user, int regmode){
		boolean bReturn = false;
		try {
			user = URLEncoder.encode(user, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			refreshLastError(ModelError.iURLEncodeFail, ModelError.strURLEncodeFail);
			return false;
		}

		switch (regmode) {
		case AYClientSDKModel.RequestRegCode_Mode_Register://获取注册验证码
			bReturn = AYClientSDKModel.getInstance().RequestRegCode(user, AYClientSDKModel.RequestRegCode_Mode_Register);
			break;
		case AYClientSDKModel.RequestRegCode_Mode_ChangeWord://找回密码验证码
			bReturn = AYClientSDKModel.getInstance().RequestRegCode(user, AYClientSDKModel.RequestRegCode_Mode_ChangeWord);
			break;
		default:
			refreshLastError(ModelError.iRequestRegCode_Mode, ModelError.strRequestRegCode_Mode);
			return bReturn;
		}
		refreshLastError();
		return bReturn;
	}

	/**
	 * 注册用户获取验证码
	 * @param user 注册账号
	 * @return 成功：true	失败：false
	 */
	public boolean GetRegistRegCode(String user){
		try {
			user = URLEncoder.encode(user, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			refreshLastError(ModelError.iURLEncodeFail, ModelError.strURLEncodeFail);
			return false;
		}
		// Requests a code in register mode; the SDK's result and error are returned as they are.
		boolean bReturn = AYClientSDKModel.getInstance().RequestRegCode(user, AYClientSDKModel.RequestRegCode_Mode_Register);
		refreshLastError();
		return bReturn;
	}

	/**
	 * 修改密码获取验证码
	 * @param user 注册、绑定等账号
	 * @return 成功：true	失败：false
	 */
	public boolean GetChangeWordRegCode(String user){
		try {
			user = URLEncoder.encode(user, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			refreshLastError(ModelError.iURLEncodeFail, ModelError.strURLEncodeFail);
			return false;
		}
		// Same request as registration, but in change-password mode.
		boolean bReturn = AYClientSDKModel.getInstance().RequestRegCode(user, AYClientSDKModel.RequestRegCode_Mode_ChangeWord);
		refreshLastError();
		return bReturn;
	}


	/**
	 * 注册用户
	 * @param user 手机号码
	 * @param password 用户密码
	 * @param regcode 注册验证码
	 * @return 成功：true	失败：false
	 */
	public boolean Register(String user, String password, String regcode){
		try {
			user = URLEncoder.encode(user, "utf-8");
			password = URLEncoder.encode(password, "utf-8");
			regcode = URLEncoder.encode(regcode, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			refreshLastError(ModelError.iURLEncodeFail, ModelError.strURLEncodeFail);
			return false;
		}
		// The encoded user, password and code go to the SDK in this order.
		boolean bReturn = AYClientSDKModel.getInstance().Register(user, password, regcode);
		refreshLastError();
		return bReturn;
	}

	/**
	 * 注册用户(专为邮箱注册添加)
	 * @param user 邮箱
	 * @param password 用户密码
	 * @return 成功：true	失败：false
	 */
	public boolean RegisterEmail(String user, String password){
		try {
			user = URLEncoder.encode(user, "utf-8");
			password = URLEncoder.encode(password, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			refreshLastError(ModelError.iURLEncodeFail, ModelError.strURLEncodeFail);
			return false;
		}
		// Passes a fixed code literal in the code argument that Register takes, since the email
		// flow asks the user for none.
		boolean bReturn = AYClientSDKModel.getInstance().Register(user, password, "123456");
		refreshLastError();
		return bReturn;
	}


	/**
	 * 重置密码
	 * @param user 手机号码
	 * @param password 新密码
	 * @param regcode 注册验证码
	 * @return 成功：true	失败：false
	 */
	public boolean RetrieveAccount(String user, String password, String regcode){
		try {
			user = URLEncoder.encode(user, "utf-8");
			password = URLEncoder.encode(password, "utf-8");
			regcode = URLEncoder.encode(regcode, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			refreshLastError(ModelError.iURLEncodeFail, ModelError.strURLEncodeFail);
			return false;
		}
		// The phone and email variants both make this same SDK call with the same encoding.
		boolean bReturn = AYClientSDKModel.getInstance().RetrieveAccount(user, password, regcode);
		refreshLastError();
		return bReturn;
	}


	/**
	 * 重置密码
	 * @param user 邮箱
	 * @param password 新密码
	 * @param regcode 注册验证码
	 * @return 成功：true	失败：false
	 */
	public boolean RetrieveAccountEmail(String user, String password, String regcode){
		try {
			user = URLEncoder.encode(user, "utf-8");
			password = URLEncoder.encode(password, "utf-8");
			regcode = URLEncoder.encode(regcode, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			refreshLastError(ModelError.iURLEncodeFail, ModelError.strURLEncodeFail);
			return false;
		}
		boolean bReturn = AYClientSDKModel.getInstance().RetrieveAccount(user, password, regcode);
		refreshLastError();
		return bReturn;
	}


	/**
	 * 添加设备
	 * @param devicesn 设备序列号
	 * @param devicename 设备名称
	 * @return 成功：true	失败：false
	 */
	public boolean AddDevice(String devicesn, String devicename){
		// A null name becomes empty before encoding. The SDK fills device_base_info, and the
		// unencoded name is then written back so the lists show readable text. On success the
		// device goes into the owned or shared list, based on the owner the SDK reported.
		String tmpsn,tmpname;
		JDeviceBasic device_base_info = new JDeviceBasic();
		if(devicename == null)
			devicename = "";
		try {
			tmpsn = URLEncoder.encode(devicesn, "utf-8");
			tmpname = URLEncoder.encode(devicename, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			refreshLastError(ModelError.iURLEncodeFail, ModelError.strURLEncodeFail);
			return false;
		}
		// device_base_info is filled by the SDK and is the object added to a local list on
		// success.
		boolean bReturn = AYClientSDKModel.getInstance().AddDevice(tmpsn, tmpname, device_base_info);
		device_base_info.setDeviceName(devicename);
		if(bReturn){
			//绑定方 0,授权方 1
			if(device_base_info.getDeviceOwner() == JDeviceBasic.DeviceOwner.Device_My)
				mMyDeviceList.add(device_base_info);
			else
				mShareDeviceList.add(device_base_info);
		}
		refreshLastError();
		return bReturn;
	}

	/**
	 * 移除当前使用的设备
	 * @return 成功：true	失败：false
	 */
	public boolean RemoveDevice(){
		// The SDK request is sent with mCurDevice as it stands; the null check below only guards
		// the local list update.
		boolean bReturn = AYClientSDKModel.getInstance().RemoveDevice(mCurDevice);

		if(!checkCurDevice())
			return false;

		// The local lists keep the device while the server still has it bound.
		//绑定方 0,授权方 1
		if(bReturn){
			// Removal matches with JDeviceBasic.equals. A device chosen by SetCurDevice is the
			// list's own object, so it is found.
			if(mCurDevice.getDeviceOwner() == JDeviceBasic.DeviceOwner.Device_My)
				mMyDeviceList.remove(mCurDevice);
			else
				mShareDeviceList.remove(mCurDevice);
		}
		refreshLastError();
		return bReturn;
	}

	/**
	 * Starts from fresh empty lists, so a failed query leaves both lists empty rather than stale.
	 */
	public boolean QueryDeviceList(){
		refreshDeviceList();
		boolean bReturn = AYClientSDKModel.getInstance().QueryDeviceList(mMyDeviceList, mShareDeviceList);
		refreshLastError();
		return bReturn;
	}

	
	/**
	 * 查询当前设备的详细信息，包括设备型号、版本、通道号、在线状态、设备授权令牌等
	 * @return 成功：true	失败：false
	 */
	public boolean QueryDeviceDetailInfo(){
		// The SDK fills mCurDevice, including the token that Start checks right after, and adds
		// one entry per channel to a new list.
		mChannelFullInfo = new ArrayList<JChannelFullInfo>();
		boolean bReturn = AYClientSDKModel.getInstance().QueryDeviceDetailInfo(mCurDevice, mChannelFullInfo);
		refreshLastError();
		return bReturn;
	}

	/**
	 * 获取设备token
	 * @param device
	 * @return 设备token
	 */
	public String queryDeviceToken(JDeviceBasic device){
		// Uses a throwaway channel list and reads the token off the passed device after the SDK
		// fills it. Returns null when the query fails.
		ArrayList<JChannelFullInfo> channelFullInfo = new ArrayList<JChannelFullInfo>();
		if(AYClientSDKModel.getInstance().QueryDeviceDetailInfo(device, channelFullInfo) == false){
			ILog.w(TAG, "query device detail info fail");
			return null;
		}
		return device.getToken();
	}
	
	/**
	 * 获取设备token
	 * @param device
	 * @return 设备token
	 */
	public String getDeviceToken(JDeviceBasic device){
		// Reads the token already stored on the device without any request, so it can be stale or
		// empty.
		return device.getToken();
	}
	
	/**
	 * 获取已授权的用户
	 * @return 成功：true	失败：false
	 */
	public boolean GetGrantUsers(){
		// Fills a new list for the current device, so getGrantUsers returns only this call's
		// result.
		mGrantUsers = new ArrayList<String>();
		boolean bReturn = AYClientSDKModel.getInstance().GetGrantUsers(mCurDevice, mGrantUsers);
		refreshLastError();
		return bReturn;
	}

	
	/**
	 * 查询视频广场设备列表
	 * @param group 分组
	 * @param type 类型
	 * @param pageindex 页码
	 * @param pagesize 页面大小
	 * @return 成功：true	失败：false
	 */
	public boolean QueryVideoSquareDeviceList(int group, int type, int pageindex, int pagesize){
		// Replaces the square list on every page request. SetCurDevice with the square owner type
		// indexes into the page loaded last.
		mVideoSquareDeviceList = new ArrayList<JDeviceBasic>();
		boolean bReturn = AYClientSDKModel.getInstance().QueryVideoSquareDeviceList(group, type, pageindex, pagesize, mVideoSquareDeviceList);
		refreshLastError();
		return bReturn;
	}

	/**
	 * 查询当前视频广场设备的详细信息
	 * @param group 分组
	 * @param type 类型
	 * @return 成功：true	失败：false
	 */
	public boolean QueryVideoSquareDeviceDetailInfo(int group, int type){
		// Writes the square device's details, including its token, into mCurDevice; StartSquare
		// relies on this.
		boolean bReturn = AYClientSDKModel.getInstance().QueryVideoSquareDeviceDetailInfo(group, type, mCurDevice);
		refreshLastError();
		return bReturn;
	}


	

	public boolean QueryDeviceMarketInfo(JDeviceBasic device){
		mMarketInfo = new JMarketInfo();
		// Uses the separate web SDK. The last error copied afterwards still comes from
		// AYClientSDKModel.
		boolean bReturn = JAYWebSDK.getInstance().QueryDeviceMarketInfo(device, mMarketInfo);
		refreshLastError();
		return bReturn;
	}


	/**
	 * 检测当前设备是否在线
	 * @return 在线：true	离线：false
	 */
	public boolean CheckDeviceOnline(){
		// Uses the current device's serial number.
		return CheckDeviceOnline(mCurDevice.getDeviceSN());
	}

	/**
	 * 检测指定设备是否在线
	 * @param devicesn 设备序列号
	 * @return 在线：true	离线：false
	 */
	public boolean CheckDeviceOnline(String devicesn){
		boolean bReturn = AYClientSDKModel.getInstance().CheckDeviceOnline(devicesn);
		refreshLastError();
		return bReturn;
	}

	/**
	 * 设置用户账号的昵称
	 * @param newnickname 新昵称
	 * @return 成功：true	失败：false
	 */
	public boolean SetNickName(String newnickname){
		// The encoded nickname goes in strPara1 of the user-config request.
		JAYSDKParam jsp = new JAYSDKParam();
		try {
			newnickname = URLEncoder.encode(newnickname, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			refreshLastError(ModelError.iURLEncodeFail, ModelError.strURLEncodeFail);
			return false;
		}
		jsp.strPara1 = newnickname;

		boolean bReturn = AYClientSDKModel.getInstance().UserConfig(AYClientSDKModel.UserConfig_Set_Nick_Name, jsp);
		refreshLastError();
		return bReturn;
	}


	/**
	 * 修改用户账号密码
	 * @param oldpassword 旧密码
	 * @param newpassword 新密码
	 * @return 成功：true	失败：false
	 */
	public boolean ChangePassword(String oldpassword, String newpassword){
		JAYSDKParam jsp = new JAYSDKParam();
		try {
			oldpassword = URLEncoder.encode(oldpassword, "utf-8");
			newpassword = URLEncoder.encode(newpassword, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			refreshLastError(ModelError.iURLEncodeFail, ModelError.strURLEncodeFail);
			return false;
		}
		jsp.strPara1 = oldpassword;
		jsp.strPara2 = newpassword;

		boolean bReturn = AYClientSDKModel.getInstance().UserConfig(AYClientSDKModel.UserConfig_Change_Password, jsp);
		refreshLastError();
		return bReturn;
	}



	public boolean GetUserInfo(){
		mUserInfo = new JUserInfo();
		boolean bReturn = AYClientSDKModel.getInstance().GetUserInfo(mUserInfo);
		refreshLastError();
		return bReturn;
	}

	/**
	 * 设置当前设备名称
	 * @param newname 新名称
	 * @return 成功：true	失败：false
	 */
	public boolean SetDeviceName(String newname){
		// The encoded name goes to the device, while the unencoded name is stored locally.
		JAYSDKParam jsp = new JAYSDKParam();
		String nameUTF;
		try {
			nameUTF = URLEncoder.encode(newname, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			refreshLastError(ModelError.iURLEncodeFail, ModelError.strURLEncodeFail);
			return false;
		}
		jsp.strPara1 = nameUTF;

		// On success the local list entry with the same serial number is renamed as well. This
		// covers an mCurDevice object that is not the list's own entry. The result is true whether
		// or not an entry is found, and the last-error fields are left as they were.
		if(AYClientSDKModel.getInstance().DeviceConfig(mCurDevice, AYClientSDKModel.DeviceChannelConfig_Set_Device_Name, jsp)){
			mCurDevice.setDeviceName(newname);

			//绑定方 0,授权方 1
			if(mCurDevice.getDeviceOwner() == JDeviceBasic.DeviceOwner.Device_My){
				for(int i=0; i<mMyDeviceList.size(); ++i){
					if(mMyDeviceList.get(i).getDeviceSN().equals(mCurDevice.getDeviceSN())){
						mMyDeviceList.get(i).setDeviceName(newname);
						return true;
					}
				}
			}else if(mCurDevice.getDeviceOwner() == JDeviceBasic.DeviceOwner.Device_Share){
				for(int i=0; i<mShareDeviceList.size(); ++i){
					if(mShareDeviceList.get(i).getDeviceSN().equals(mCurDevice.getDeviceSN())){
						mShareDeviceList.get(i).setDeviceName(newname);
						return true;
					}
				}
			}
			return true;
		}else{
			refreshLastError();
			return false;
		}
	}
	/**
	 * 设置当前设备的通道别名
	 * @param channel 通道号
	 * @param newname 新名称
	 * @return 成功：true	失败：false
	 */
	public boolean SetChannelName(int channel, String newname){
		try {
			newname = URLEncoder.encode(newname, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			refreshLastError(ModelError.iURLEncodeFail, ModelError.strURLEncodeFail);
			return false;
		}
		JAYSDKParam jsp = new JAYSDKParam();
		jsp.iPara1 = channel;
		jsp.strPara1 = newname;
		boolean bReturn = AYClientSDKModel.getInstance().DeviceConfig(mCurDevice, AYClientSDKModel.DeviceChannelConfig_Set_Channel_Name, jsp);
		refreshLastError();
		return bReturn;
	}


	/**
	 * iPara1 carries the channel and iPara2 a rate or 0, depending on the config code. Success
	 * leaves the last-error fields untouched; only failure refreshes them.
	 */
	private boolean deviceUpdate(int config, int para1, int para2){
		JAYSDKParam jsp = new JAYSDKParam();
		jsp.iPara1 = para1;
		jsp.iPara2 = para2;
		if(AYClientSDKModel.getInstance().DeviceConfig(mCurDevice, config, jsp)){
			ILog.i(TAG, "deviceUpdate success, " + config);
			return true;
		}else{
			refreshLastError();
			return false;
		}
	}

	//设备授权
	/**
	 * 	开启授权
	 * @param channel 通道号
	 * @return 成功：true	失败：false
	 */
	public boolean EnableGrant(int channel)
	{
		return deviceUpdate(AYClientSDKModel.DeviceChannelConfig_Enable_Grant, channel, 0);
	}

	/**
	 * 	禁止授权
	 * @param channel 通道号
	 * @return 成功：true	失败：false
	 */
	public boolean DisableGrant(int channel)
	{
		return deviceUpdate(AYClientSDKModel.DeviceChannelConfig_Disable_Grant, channel, 0);
	}
	//设备公开(设备分享广场)
	/**
	 * 	开启设备分享广场
	 * @param channel 通道号
	 * @return 成功：true	失败：false
	 */
	public boolean EnablePublic(int channel)
	{
		// Sends mChannelRate, which is 0 until a start or MachineCtrl has set it.
		return deviceUpdate(AYClientSDKModel.DeviceChannelConfig_Set_Public, channel, mChannelRate);
	}

	/**
	 * 	关闭设备分享广场
	 * @param channel 通道号
	 * @return 成功：true	失败：false
	 */
	public boolean DisablePublic(int channel)
	{
		return deviceUpdate(AYClientSDKModel.DeviceChannelConfig_Close_Public, channel, mChannelRate);
	}
	//启用云存储
	/**
	 * 	开启云存储
	 * @param channel 通道号
	 * @param rate 码流
	 * @return 成功：true	失败：false
	 */
	public boolean EnableCloudStorage(int channel, int rate)
	{
		// Only the enable call takes a rate from the caller; disable sends 0.
		return deviceUpdate(AYClientSDKModel.DeviceChannelConfig_Enable_CloudStorage, channel, rate);
	}

	/**
	 * 	关闭云存储
	 * @param channel 通道号
	 * @return 成功：true	失败：false
	 */
	public boolean DisableCloudStorage(int channel)
	{
		return deviceUpdate(AYClientSDKModel.DeviceChannelConfig_Disable_CloudStorage, channel, 0);
	}
	//启用报警
	/**
	 * 	开启报警
	 * @param channel 通道号
	 * @return 成功：true	失败：false
	 */
	public boolean EnableAlarm(int channel)
	{
		return deviceUpdate(AYClientSDKModel.DeviceChannelConfig_Enable_Alarm, channel, 0);
	}

	/**
	 * 	关闭报警
	 * @param channel 通道号
	 * @return 成功：true	失败：false
	 */
	public boolean DisableAlarm(int channel)
	{
		return deviceUpdate(AYClientSDKModel.DeviceChannelConfig_Disable_Alarm, channel, 0);
	}

	//启用私有模式
	public boolean EnablePrivateModel(int channel)
	{
		return deviceUpdate(AYClientSDKModel.DeviceChannelConfig_Enable_PrivateModel, channel, 0);
	}

	public boolean DisablePrivateModel(int channel)
	{
		return deviceUpdate(AYClientSDKModel.DeviceChannelConfig_Disable_PrivateModel, channel, 0);
	}

	//共享用户获取控制权限开关
	public boolean EnableSharedControllerSwitch()
	{
		// The shared-user permission switches apply to the whole device, so channel and value are
		// both 0.
		return deviceUpdate(AYClientSDKModel.DeviceChannelConfig_Enable_SharedControllerSwitch, 0, 0);
	}

	public boolean DisableSharedControllerSwitch()
	{
		return deviceUpdate(AYClientSDKModel.DeviceChannelConfig_Disable_SharedControllerSwitch, 0, 0);
	}
	//共享用户获取摇头权限开关
	public boolean EnableSharedPantiltSwitch()
	{
		return deviceUpdate(AYClientSDKModel.DeviceChannelConfig_Enable_SharedPantiltSwitch, 0, 0);
	}

	public boolean DisableSharedPantiltSwitch()
	{
		return deviceUpdate(AYClientSDKModel.DeviceChannelConfig_Disable_SharedPantiltSwitch, 0, 0);
	}
	//共享用户获取对讲权限开关
	public boolean EnableSharedIntercomSwitch()
	{
		return deviceUpdate(AYClientSDKModel.DeviceChannelConfig_Enable_SharedIntercomSwitch, 0, 0);
	}

	public boolean DisableSharedIntercomSwitch()
	{
		return deviceUpdate(AYClientSDKModel.DeviceChannelConfig_Disable_SharedIntercomSwitch, 0, 0);
	}
	//共享用户获取变焦权限开关
	public boolean EnableSharedZoomSwitch()
	{
		return deviceUpdate(AYClientSDKModel.DeviceChannelConfig_Enable_SharedZoomSwitch, 0, 0);
	}

	public boolean DisableSharedZoomSwitch()
	{
		return deviceUpdate(AYClientSDKModel.DeviceChannelConfig_Disable_SharedZoomSwitch, 0, 0);
	}

	//云功能
	/**
	 * 获取云存储信息
	 */
	public boolean GetCloudStorageInfo(){
		// Replaces the info object and lets the SDK fill it for the current device.
		mCloudStorageInfo = new JCloudStorageInfo();
		boolean bReturn = AYClientSDKModel.getInstance().CloudStorage(mCurDevice, mCloudStorageInfo);
		refreshLastError();
		return bReturn;
	}

	/**
	 * 根据设备序号为当前设备赋值
	 * @param devicetype 
	 * devicetype: 0	自拥有设备中取	1	自共享设备中取	2	自视频广场设备中取
	 * @param devicenum 设备在设备列表中的编号
	 * @return 成功：true	失败：false
	 */
	public boolean SetCurDevice(int devicetype, int devicenum) {
		// Clears mCurDevice and the channel details before validating, so a failed selection
		// leaves an empty device rather than the previous one. The seek and start flags are reset
		// so the next playback sends a full start. For example, with three owned devices, index 3
		// records the owned-list size error.
		mCurDevice = new JDeviceBasic();
		mChannelFullInfo = new ArrayList<JChannelFullInfo>();

		mIsFirstSeek = true;
		mIsStart = false;
		if(devicetype == JDeviceBasic.DeviceOwner.Device_My){
			if(mMyDeviceList.isEmpty() || devicenum >= mMyDeviceList.size()){
				refreshLastError(ModelError.iMyDeviceList_Size, ModelError.strMyDeviceList_Size);
				return false;
			}else{
				mCurDevice = mMyDeviceList.get(devicenum);
			}
		}
		else if(devicetype == JDeviceBasic.DeviceOwner.Device_Share){
			if(mShareDeviceList.isEmpty() || devicenum >= mShareDeviceList.size()){
				refreshLastError(ModelError.iShareDeviceList_Size, ModelError.strShareDeviceList_Size);
				return false;
			}else{
				mCurDevice = mShareDeviceList.get(devicenum);
			}
		}
		else if(devicetype == JDeviceBasic.DeviceOwner.Device_Square){
			// The square list can still be null here if no square page has been queried yet.
			if(mVideoSquareDeviceList == null || mVideoSquareDeviceList.isEmpty() || devicenum >= mVideoSquareDeviceList.size()){
				refreshLastError(ModelError.iVideoSquareDeviceList_Size, ModelError.strVideoSquareDeviceList_Size);
				return false;
			}else{
				mCurDevice = mVideoSquareDeviceList.get(devicenum);
			}
		}
		else{
			refreshLastError(ModelError.iDeviceOwnerUndefine, ModelError.strDeviceOwnerUndefine);
			return false;
		}
		// Copies the SDK's last error even on success, because no SDK call is made here.
		refreshLastError();
		return true;
	}

	/**
	 * 根据设备编号为当前设备赋值
	 * @param devicetype 
	 * devicetype: 0	自拥有设备中取	1	自共享设备中取	2	自视频广场设备中取
	 * @param devicesn 设备序号
	 * @return 成功：true	失败：false
	 */
	public boolean SetCurDevice(int devicetype, String devicesn){
		// Finds the first entry with an equal serial number in the chosen list and then delegates
		// to the index form, which performs the resets again.
		mCurDevice = new JDeviceBasic();
		mIsFirstSeek = true;
		mIsStart = false;
		int devicenum = -1;
		switch (devicetype) {
		case JDeviceBasic.DeviceOwner.Device_My:
			for(int i=0; i<mMyDeviceList.size(); ++i){
				if(devicesn.equals(mMyDeviceList.get(i).getDeviceSN())){
					devicenum = i;
					break;
				}
			}
			if(devicenum < 0){
				refreshLastError(ModelError.iDeviceSNNoFound, ModelError.strDeviceSNNoFound);
				return false;
			}
			break;
		case JDeviceBasic.DeviceOwner.Device_Share:
			for(int i=0; i<mShareDeviceList.size(); ++i){
				if(devicesn.equals(mShareDeviceList.get(i).getDeviceSN())){
					devicenum = i;
					break;
				}
			}
			if(devicenum < 0){
				refreshLastError(ModelError.iDeviceSNNoFound, ModelError.strDeviceSNNoFound);
				return false;
			}
			break;
		case JDeviceBasic.DeviceOwner.Device_Square:
			// The null check sits inside the loop condition, so a square list that was never
			// loaded simply finds nothing.
			for(int i=0; mVideoSquareDeviceList != null && i<mVideoSquareDeviceList.size(); ++i){
				if(devicesn.equals(mVideoSquareDeviceList.get(i).getDeviceSN())){
					devicenum = i;
					break;
				}
			}
			if(devicenum < 0){
				refreshLastError(ModelError.iDeviceSNNoFound, ModelError.strDeviceSNNoFound);
				return false;
			}
			break;
		default:
			refreshLastError(ModelError.iDeviceOwnerUndefine, ModelError.strDeviceOwnerUndefine);
			return false;
		}
		return SetCurDevice(devicetype, devicenum);
	}

	/**
	 * 返回当前设备的可选码流列表
	 * @return 码流组
	 */
	public List<String> GetRateList(){
		// Returns names in rate-array order, so position i here is the rategroup that ChanageRate
		// expects. Without a rate list the result is empty.
		List<String> ratelist = new ArrayList<String>();
		if(!checkCurDeviceRate())
			return ratelist;
		for(int i=0; i<mCurDevice.getRates().length;++i){
			ratelist.add(mCurDevice.getRates()[i].getRateName());
		}
		return ratelist;
	}


	
	/**
	 * Prepares the current device for streaming and sends the SDK start command with the device
	 * token and mSurface. During playback (not first seek, not live), with a token already
	 * present, it returns true at once without sending another start. Otherwise it re-queries
	 * device details to refresh the token first. A private-mode device (live switch 1) makes it
	 * return false without recording an error. mIsStart takes the result of the start command.
	 */
	private boolean Start(int ratevalue){
		if(!checkCurDevice())
			return false;
		else{
			// Holds only during playback, after the first seek has cleared mIsFirstSeek; live
			// paths always set mIsLivePlay and mIsFirstSeek first.
			if (mCurDevice.getToken() != null && !mCurDevice.getToken().isEmpty() && !mIsFirstSeek && !mIsLivePlay) {
				ILog.i(TAG, "Start true, and not a new start");
				return true;
			}
			else {
				if(!QueryDeviceDetailInfo()){
					refreshLastError();
					return false;
				}
			}

		}

		if(mCurDevice.getLiveSwitch() == 1){
			ILog.i(TAG, "private model open, quit play");
			return false;
		}

		if(mCurDevice == null){
			refreshLastError(ModelError.iDeviceNull, ModelError.strDeviceNull);
			return false;
		}else if (mCurDevice.getToken() == null ||  mCurDevice.getToken().isEmpty()){
			refreshLastError(ModelError.iDeviceTokenNull, ModelError.strDeviceTokenNull);
			return false;
		}


		boolean bReturn = false;

		// Builds a new channel descriptor from the current device, mChannelNum and this rate.
		// Every later command for this stream addresses it.
		setCameraChannelInfo(ratevalue);


		bReturn = AYClientSDKModel.getInstance().ControlCameraChannel(mCameraChannelInfo, AYClientSDKModel.CameraChannel_Control_Start, getJAYSDKParam());

		ILog.i(TAG, "Start " + bReturn);
		mIsStart = bReturn;
		refreshLastError();
		return bReturn;
	}


	/**
	 * 分享广场视频
	 * @return 成功：true	失败：false
	 */
	private boolean StartSquare() {
		// Square devices get their token from the square detail query, called with group 1 and
		// type 0. Their first rate is always used.
		boolean bReturn = false;

		if(!QueryVideoSquareDeviceDetailInfo(1,0)){
			refreshLastError();
			return false;
		}
		if(mCurDevice == null){
			refreshLastError(ModelError.iDeviceNull, ModelError.strDeviceNull);
			return bReturn;
		}
		else if (mCurDevice.getToken() == null || mCurDevice.getToken().isEmpty()){
			refreshLastError(ModelError.iDeviceTokenNull, ModelError.strDeviceTokenNull);
			return bReturn;
		}
		setCameraChannelInfo(mCurDevice.getRates()[0].getRateValue());

		bReturn = AYClientSDKModel.getInstance().ControlCameraChannel(mCameraChannelInfo, AYClientSDKModel.CameraChannel_Control_Start, getJAYSDKParam());
		mIsStart = bReturn;
		refreshLastError();
		return bReturn;
	}


	/**
	 * 根据设备监控通道实现直播
	 * @return 成功：true	失败：false
	 */
	public boolean LiveAndPlay(){
		// Forces a full start by marking live mode and first seek. Square devices start through
		// StartSquare and all others through Start. The play command is sent only after a
		// successful start, because it targets the channel descriptor that start built.
		boolean bReturn = false;
		mIsFirstSeek = true;
		mIsLivePlay = true;

		if(!checkCurDevice()){
			return bReturn;
		}

		if(mCurDevice.getDeviceOwner() == JDeviceBasic.DeviceOwner.Device_Square){
			bReturn = StartSquare();
			if(bReturn){
				JAYSDKParam asp = new JAYSDKParam();

				bReturn = AYClientSDKModel.getInstance().ControlCameraChannel(mCameraChannelInfo, AYClientSDKModel.CameraChannel_Control_LiveAndPlay, asp);
			}
		}else{
			// Live view starts on the first rate entry; ChanageRate is the path that picks
			// another.
			bReturn = Start(mCurDevice.getRates()[0].getRateValue());
			if(bReturn){
				JAYSDKParam asp = new JAYSDKParam();

				bReturn = AYClientSDKModel.getInstance().ControlCameraChannel(mCameraChannelInfo, AYClientSDKModel.CameraChannel_Control_LiveAndPlay, asp);
			}
		}
		refreshLastError();
		return bReturn;
	}
	/**
	 * 根据设备监控通道实现直播
	 * @param channelnum 监控通道号
	 * @return 成功：true	失败：false
	 */
	public boolean LiveAndPlay(int channelnum) {
		// The channel must be set before the call, because setCameraChannelInfo reads mChannelNum
		// during the start.
		SetChannelNum(channelnum);
		return LiveAndPlay();
	}
	
	/**
	 * 设置视频播放通道号
	 * @param channelnum 视频通道号，从1开始
	 */
	public void SetChannelNum(int channelnum){
		// Channel numbers start at 1; the value is used on the next start, not by a running
		// stream.
		mChannelNum = channelnum;
	}

	//live
	private boolean LiveAndPlay_ChangeRate(int ratevalue){
		// Works like LiveAndPlay with a caller-chosen rate. Square devices ignore the rate,
		// because StartSquare uses their first one.
		boolean bReturn = false;
		mIsLivePlay = true;
		mIsFirstSeek = true;

		if(!checkCurDevice()){
			return bReturn;
		}

		if(mCurDevice.getDeviceOwner() == JDeviceBasic.DeviceOwner.Device_Square){
			bReturn = StartSquare();
			if(bReturn){
				JAYSDKParam asp = new JAYSDKParam();

				bReturn = AYClientSDKModel.getInstance().ControlCameraChannel(mCameraChannelInfo, AYClientSDKModel.CameraChannel_Control_LiveAndPlay, asp);
			}
		}else{
			bReturn = Start(ratevalue);
			if(bReturn){
				JAYSDKParam asp = new JAYSDKParam();

				bReturn = AYClientSDKModel.getInstance().ControlCameraChannel(mCameraChannelInfo, AYClientSDKModel.CameraChannel_Control_LiveAndPlay, asp);
			}

		}
		refreshLastError();
		return bReturn;
	}

	/**
	 * 改变清晰度
	 * @param channel 监控通道
	 * @param ratevalue 码流
	 * @return 成功：true	失败：false
	 */
	public boolean LiveAndPlay_ChangeRate(int channel, int ratevalue){
		SetChannelNum(channel);
		return LiveAndPlay_ChangeRate(ratevalue);
	}

	/**
	 * 视频回放
	 * @param timestamp 时间戳
	 * @param isDeviceSeek 0	云回放	1	设备回放
	 * @return 成功：true	失败：false
	 */
	private boolean SeekAndPlay(int timestamp, int isDeviceSeek) {
		// Sends a seek to a timestamp in seconds. isDeviceSeek is 0 for cloud playback and 1 for
		// device-stored playback.
		boolean bReturn = false;
		mIsLivePlay = false;

		if(!checkCurDevice()){
			return bReturn;
		}


		ILog.i(TAG, "isDeviceSeek:" + isDeviceSeek);
		// A start is sent on the first seek and on every seek for non-IPC devices. For those later
		// seeks, Start returns early once a token exists, because mIsFirstSeek is already false.
		// An IPC device after its first cloud seek reuses the running stream without a start.
		if(mIsFirstSeek || mCurDevice.getDeviceTypeId() != JDeviceBasic.DeviceTypeId.Device_IPC){
			ILog.i(TAG, "mIsFirstSeek:" + mIsFirstSeek + ",devicetype:" + mCurDevice.getDeviceTypeId());
			// Rate 0 is passed to the start for playback, so the descriptor's upload rate is 0
			// here.
			bReturn = Start(0);
			if(!bReturn){
				refreshLastError();
				return bReturn;
			}
		}
		JAYSDKParam asp = new JAYSDKParam();
		asp.iPara1 = timestamp;
		// Both branches send 2 in iPara2; the branch only matters for clearing mIsFirstSeek.
		if(mIsFirstSeek){
			mIsFirstSeek = false;
			asp.iPara2 = 2;
		}
		else{
			asp.iPara2 = 2;
		}

		asp.iPara3 = isDeviceSeek;//0	代表云回放    1	代表设备回放
		// Device playback sets the first-seek flag again, so each device seek restarts the stream.
		// Cloud seeks keep the flag cleared.
		if(isDeviceSeek == 1){
			mIsFirstSeek = true;
		}

		bReturn = AYClientSDKModel.getInstance().ControlCameraChannel(mCameraChannelInfo, AYClientSDKModel.CameraChannel_Control_SeekAndPlay, asp);

		refreshLastError();
		return bReturn;
	}

	/**
	 * 视频回放，直接跳转，需要判断历史
	 * @param timestamp 时间戳
	 * @return 成功：true	失败：false
	 */
	public boolean SeekAndPlay(int timestamp) {
		// Always uses device playback, which is what the date-based overload uses too.
		return SeekAndPlay(timestamp, 1);
	}

	/**
	 * 视频回放，直接跳转，需要判断历史
	 * @param timestamp 时间戳
	 * @param isCloudSeek true	云回放		false	设备回放
	 * @return 成功：true	失败：false
	 */
	public boolean SeekAndPlay(int timestamp, boolean isCloudSeek) {
		// Resetting the flag means every call through this overload sends a fresh start before
		// seeking.
		mIsFirstSeek = true;
		if(isCloudSeek){
			return SeekAndPlay(timestamp, 0);
		}else{
			return SeekAndPlay(timestamp, 1);
		}
	}
	
	/**
	 * 视频制定回放 年月日时分秒必须指定
	 * @param year 年
	 * @param month 月
	 * @param day 日
	 * @param hour 时
	 * @param minute 分
	 * @param second 秒
	 * @return 成功：true	失败：false
	 */
	public boolean SeekAndPlay(int year, int month, int day, int hour, int minute, int second) {
		// Calendar months count from 0, so January is passed as 1 and stored as 0. The time zone
		// is the phone's default. Milliseconds left over from the current time are dropped by the
		// division to seconds.
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month - 1, day, hour, minute, second);
		Date date = calendar.getTime();

		int timestamp = (int) (date.getTime() / 1000);
		return SeekAndPlay(timestamp);
	}

	/**
	 * 停止当前播放
	 * @return 成功：true	失败：false
	 */
	public boolean StopPlay() {
		// Sends stop on the last built channel descriptor and clears mIsStart. The surface view is
		// then set GONE and back to VISIBLE in the same call, so it ends visible.
		boolean bReturn = false;
		JAYSDKParam asp = new JAYSDKParam();

		bReturn = AYClientSDKModel.getInstance().ControlCameraChannel(mCameraChannelInfo, AYClientSDKModel.CameraChannel_Control_StopPlay, asp);
		mIsStart = false;	
		refreshLastError();
		if(mSurfaceView != null){
			mSurfaceView.setVisibility(View.GONE);
			mSurfaceView.setVisibility(View.VISIBLE);
		}
		return bReturn;
	}


	/**
	 *云台控制 
	 * @param direction 方向 1	向上2	向下3	向左4	向右5	变倍加6	变倍减7	停止
	 *                                8	开启音频9	停止音频10 复位摄像头11	重启设备
	 * @param step 步长
	 * @return 成功：true	失败：false
	 */
	private boolean Move(int direction, int step) {
		// iPara1 carries the direction code from JAYSDKParam.Control_PTZ and iPara2 the step size.
		// The command goes to the channel of the last start.
		boolean bReturn = false;
		JAYSDKParam asp = new JAYSDKParam();
		asp.iPara1 = direction;
		asp.iPara2 = step;

		bReturn = AYClientSDKModel.getInstance().ControlCameraChannel(mCameraChannelInfo, AYClientSDKModel.CameraChannel_Control_PTZ, asp);
		refreshLastError();
		return bReturn;
	}

	/**
	 * 云台控制，不带步长
	 * @param ptz 方向 1	向上2	向下3	向左4	向右5	变倍加6	变倍减7	停止
	 *                                8	开启音频9	停止音频10 复位摄像头11	重启设备
	 * @return 成功：true	失败：false
	 */
	private boolean PTZControl(int ptz){
		// Sends a PTZ code without setting a step, for actions such as stop, audio, reset and
		// reboot.
		boolean bReturn = false;
		JAYSDKParam asp = new JAYSDKParam();
		asp.iPara1 = ptz;
		bReturn = AYClientSDKModel.getInstance().ControlCameraChannel(mCameraChannelInfo, AYClientSDKModel.CameraChannel_Control_PTZ, asp);
		refreshLastError();
		return bReturn;
	}

	/**
	 * 云台控制 向上移动
	 * @return 成功：true	失败：false
	 */
	public boolean MoveUp(int step){
		return Move(JAYSDKParam.Control_PTZ.MOVE_UP, step);
	}
	/**
	 * 云台控制 向下移动
	 * @param step
	 * @return 成功：true	失败：false
	 */
	public boolean MoveDown(int step){
		return Move(JAYSDKParam.Control_PTZ.MOVE_DOWN, step);
	}
	/**
	 * 云台控制 向左移动
	 * @return 成功：true	失败：false
	 */
	public boolean MoveLeft(int step){
		return Move(JAYSDKParam.Control_PTZ.MOVE_LEFT, step);
	}
	/**
	 * 云台控制 向右移动
	 * @return 成功：true	失败：false
	 */
	public boolean MoveRight(int step){
		return Move(JAYSDKParam.Control_PTZ.MOVE_RIGHT, step);
	}
	/**
	 * 云台控制 停止
	 * @return 成功：true	失败：false
	 */
	public boolean StopAction(){
		return PTZControl(JAYSDKParam.Control_PTZ.STOP);
	}
	/**
	 * 云台控制 变倍加
	 * @return 成功：true	失败：false
	 */
	public boolean ZoomIn(int step) {
		return Move(JAYSDKParam.Control_PTZ.ZOOM_IN, step);
	}
	/**
	 * 云台控制 变倍减
	 * @return 成功：true	失败：false
	 */
	public boolean ZoomOut(int step) {
		return Move(JAYSDKParam.Control_PTZ.ZOOM_OUT, step);
	}
	/**
	 * 云台控制 开启音频
	 * @return 成功：true	失败：false
	 */
	public boolean OpenAudio(){
		return PTZControl(JAYSDKParam.Control_PTZ.OPEN_AUDIO);
	}
	/**
	 * 云台控制 停止音频
	 * @return 成功：true	失败：false
	 */
	public boolean CloseAudio(){
		return PTZControl(JAYSDKParam.Control_PTZ.CLOSE_AUDIO);
	}
	/**
	 * 云台控制 复位摄像头
	 * @return 成功：true	失败：false
	 */
	private boolean ResetCamera(){
		return PTZControl(JAYSDKParam.Control_PTZ.RESET);
	}
	/**
	 * 云台控制 重启设备
	 * @return 成功：true	失败：false
	 */
	private boolean RebootCamera(){
		return PTZControl(JAYSDKParam.Control_PTZ.REBOOT);
	}

	/**
	 * 对讲功能
	 * @param audiodata 音频数据
	 * @param datalen 数据长度
	 * @return 成功：true	失败：false
	 */
	public boolean Speak(byte[] audiodata, int datalen){
		// A datalen above 131072 is rejected before any request is sent. The check covers only the
		// stated length, not the array's real size.
		boolean bReturn = false;
		JAYSDKParam asp = new JAYSDKParam();
		asp.data_pata = audiodata;
		if(datalen > Control_PTZ_MAX_DATALEN){
			refreshLastError(ModelError.iSpeakDataLarge, ModelError.strSpeakDataLarge);
			return false;
		}
		asp.iPara2 = datalen;

		bReturn = AYClientSDKModel.getInstance().ControlCameraChannel(mCameraChannelInfo, AYClientSDKModel.CameraChannel_Control_Speak, asp);
		refreshLastError();
		return bReturn;
	}

	/**
	 * 向设备发送控制命令，未开始播放时先发送start请求
	 * @param data 命令数据
	 * @param datalen 数据长度
	 * @return 成功：true	失败：false
	 */
	public boolean MachineCtrl(byte[] data, int datalen){
		// Needs a rate list, because the first rate serves both as the default mChannelRate and as
		// the start rate. With no stream started, the command is sent only after Start succeeds,
		// since it targets the channel descriptor that Start builds.
		boolean bReturn = false;
		if(!checkCurDeviceRate()){
			return bReturn;
		}

		if(mChannelRate == 0)
			mChannelRate = mCurDevice.getRates()[0].getRateValue();

		if(mIsStart){
			JAYSDKParam asp = new JAYSDKParam();
			asp.data_pata = data;
			asp.iPara2 = datalen;
			bReturn = AYClientSDKModel.getInstance().ControlCameraChannel(mCameraChannelInfo, AYClientSDKModel.CameraChannel_Control_Machine_ctrl, asp);
		}else{
			bReturn = Start(mCurDevice.getRates()[0].getRateValue());
			if(bReturn){
				JAYSDKParam asp = new JAYSDKParam();
				asp.data_pata = data;
				asp.iPara2 = datalen;
				bReturn = AYClientSDKModel.getInstance().ControlCameraChannel(mCameraChannelInfo, AYClientSDKModel.CameraChannel_Control_Machine_ctrl, asp);
			}
		}

		refreshLastError();
		return bReturn;
	}

	/**
	 * 文本数据
	 * @param textdata 文本数据text
	 * @return 成功：true	失败：false
	 */
	public boolean Text(String textdata){
		// The encoded text goes in strPara1 on the current channel descriptor.
		boolean bReturn = false;
		try {
			textdata = URLEncoder.encode(textdata, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			refreshLastError(ModelError.iURLEncodeFail, ModelError.strURLEncodeFail);
			return false;
		}
		JAYSDKParam asp = new JAYSDKParam();
		asp.strPara1 = textdata;
		bReturn = AYClientSDKModel.getInstance().ControlCameraChannel(mCameraChannelInfo, AYClientSDKModel.CameraChannel_Control_Text, asp);
		refreshLastError();
		return bReturn;
	}


	//NVR
	/**
	 * 读取指定时间段的NVR视频历史记录
	 * @param starttime_utc 开始时间戳
	 * @param endtime_utc 结束时间戳
	 * @return 成功：true	失败：false
	 */
	public boolean QueryNVRHistory(int starttime_utc, int endtime_utc) {
		// Asks the current channel for recordings between two UTC second values. If no start has
		// been sent, one is sent first on the first rate.
		boolean bReturn = false;
		if(mIsStart){
			JAYSDKParam asp = new JAYSDKParam();
			asp.iPara1 = starttime_utc;
			asp.iPara2 = endtime_utc;
			bReturn = AYClientSDKModel.getInstance().ControlCameraChannel(mCameraChannelInfo, AYClientSDKModel.CameraChannel_Control_QueryNVRHistory, asp);
		}else{
			if(!checkCurDevice()){
				return bReturn;
			}
			bReturn = Start(mCurDevice.getRates()[0].getRateValue());
			if(bReturn){
				JAYSDKParam asp = new JAYSDKParam();
				asp.iPara1 = starttime_utc;
				asp.iPara2 = endtime_utc;
				bReturn = AYClientSDKModel.getInstance().ControlCameraChannel(mCameraChannelInfo, AYClientSDKModel.CameraChannel_Control_QueryNVRHistory, asp);
			}
		}


		refreshLastError();
		return bReturn;
	}


	/**
	 * 读取指定时间段的视频历史记录
	 * @param starttime_utc 开始时间戳
	 * @param endtime_utc 结束时间戳
	 * @return 成功：true	失败：false
	 */
	
	public boolean QueryHistory(String device_id, int channel,String token, int starttime_utc, int endtime_utc) {
		// For a device other than the current one, a separate descriptor is built with upload rate
		// 1 and the caller's token, and the query goes out on it. mCameraChannelInfo is left
		// untouched, and this path does not refresh the last error. The current device, or a
		// missing current device, falls through to the NVR query.
		if(device_id == null || device_id.isEmpty()){
			refreshLastError(ModelError.iDeviceNull, ModelError.strDeviceNull);
			return false;
		}

		if(checkCurDevice() && !mCurDevice.getDeviceSN().equals(device_id)){
			JCameraChannelInfo otherCameraChannelInfo = new JCameraChannelInfo();
			otherCameraChannelInfo.setDeviceId(device_id);
			otherCameraChannelInfo.setChannelIdx(channel);
			otherCameraChannelInfo.setUploadRate(1);

			JAYSDKParam asp = new JAYSDKParam();
			asp.iPara1 = starttime_utc;
			asp.iPara2 = endtime_utc;
			asp.strPara1 = token;
			if(AYClientSDKModel.getInstance().ControlCameraChannel(otherCameraChannelInfo, AYClientSDKModel.CameraChannel_Control_QueryOtherHistory, asp)){
				ILog.i(TAG, "QueryOtherHistory success.");
				return true;
			}else{
				return false;
			}
		}else{
			return QueryNVRHistory(starttime_utc, endtime_utc);
		}
	}

	/**
	 * 退出当前播放
	 * @return 成功：true	失败：false
	 */
	public boolean Quit(){
		// Clears mIsStart and sets mIsFirstSeek, so the next playback or control call sends a full
		// start. The surface view is toggled the same way as in StopPlay.
		ILog.i(TAG, "Quit player start");
		boolean bReturn = false;
		JAYSDKParam asp = new JAYSDKParam();

		bReturn = AYClientSDKModel.getInstance().ControlCameraChannel(mCameraChannelInfo, AYClientSDKModel.CameraChannel_Control_Quit, asp);
		mIsStart = false;
		mIsFirstSeek = true;
		refreshLastError();
		
		if(mSurfaceView != null){
			mSurfaceView.setVisibility(View.GONE);
			mSurfaceView.setVisibility(View.VISIBLE);
		}
		return bReturn;
	}


	/**
	 * Hands the given Surface to the SDK for the current channel descriptor; DisActivePlayer sends
	 * the matching release command without one.
	 */
	public boolean ActivePlayer(Surface surface) {
		boolean bReturn = false;
		JAYSDKParam asp = new JAYSDKParam();
		asp.sf = surface;
		bReturn = AYClientSDKModel.getInstance().ControlCameraChannel(mCameraChannelInfo, AYClientSDKModel.CameraChannel_Control_Active, asp);
		refreshLastError();
		return bReturn;
	}

	public boolean DisActivePlayer() {
		boolean bReturn = false;
		JAYSDKParam asp = new JAYSDKParam();

		bReturn = AYClientSDKModel.getInstance().ControlCameraChannel(mCameraChannelInfo, AYClientSDKModel.CameraChannel_Control_DisActive, asp);	
		refreshLastError();
		return bReturn;
	}

	/**
	 * 播放暂停
	 * @return 成功：true	失败：false
	 */
	public boolean PausePlay(){
		boolean bReturn = false;
		JAYSDKParam asp = new JAYSDKParam();

		// Pause and resume act on the last built channel descriptor and change no local flags.
		bReturn = AYClientSDKModel.getInstance().ControlCameraChannel(mCameraChannelInfo, AYClientSDKModel.CameraChannel_Control_Pause, asp);
		refreshLastError();
		return bReturn;
	}

	/**
	 * 播放继续
	 * @return 成功：true	失败：false
	 */
	public boolean ResumePlay(){
		boolean bReturn = false;
		JAYSDKParam asp = new JAYSDKParam();

		bReturn = AYClientSDKModel.getInstance().ControlCameraChannel(mCameraChannelInfo, AYClientSDKModel.CameraChannel_Control_Resume, asp);	
		refreshLastError();
		return bReturn;
	}
	
	/**
	 * 播放音量控制
	 * @return 成功：true	失败：false
	 */
	public boolean SetSoundVolume(int volume){
		boolean bReturn = false;
		JAYSDKParam asp = new JAYSDKParam();
		asp.iPara1 = volume;

		// Also clears mIsStart, so the next MachineCtrl or QueryNVRHistory call sends a start
		// again.
		bReturn = AYClientSDKModel.getInstance().ControlCameraChannel(mCameraChannelInfo, AYClientSDKModel.CameraChannel_Control_SetSoundVolume, asp);
		mIsStart = false;	

		refreshLastError();
		return bReturn;
	}

	/**
	 * Creates the parent folder when needed. The folder is everything before the last '/', so
	 * "/sdcard/shots/a.jpg" needs "/sdcard/shots". A failed mkdirs records the path error before
	 * any capture is attempted.
	 */
	public boolean GetScreenShot(String filepath){
		File folderPath = new File(filepath.substring(0, filepath.lastIndexOf("/")));
		if (!folderPath.exists()) {  
			if (!folderPath.mkdirs()) { 
				refreshLastError(ModelError.iFilePathError, ModelError.strFilePathError);
				return false;
			}  
		}  
		boolean bReturn = AYClientSDKModel.getInstance().GetScreenShot(mCameraChannelInfo, filepath);
		refreshLastError();
		return bReturn;
	}

	public boolean StartRecord(String filepath){
		// Recording and stopping act on the current channel descriptor; the path goes to the SDK
		// unchanged.
		boolean bReturn = AYClientSDKModel.getInstance().StartRecord(mCameraChannelInfo, filepath);
		refreshLastError();
		return bReturn;
	}


	public boolean StopRecord(){
		boolean bReturn = AYClientSDKModel.getInstance().StopRecord(mCameraChannelInfo);
		refreshLastError();
		return bReturn;
	}


	/**
	 * 改变码流
	 * @param rategroup 码流选择
	 * @param surface 播放窗口
	 * @return 成功：true	失败：false
	 */
	public boolean ChanageRate(int rategroup, Surface surface){
		// The surface is stored first so the restart passes it to the SDK. rategroup indexes the
		// rate list, so with three rates, 3 records the over-range error. The chosen rate's value
		// is then used to restart live play.
		SetPlaySurface(surface);//add player view
		if(!checkCurDeviceRate()){
			return false;
		}
		if(rategroup >= mCurDevice.getRates().length){
			refreshLastError(ModelError.iChanageRateOverRange, ModelError.strChanageRateOverRange);
			return false;
		}
		return LiveAndPlay_ChangeRate(mCurDevice.getRates()[rategroup].getRateValue());
	}


	/**
	 * 获取当前设备的闹钟列表
	 * @return 成功：true	失败：false
	 */
	public boolean GetAlarmSettings(){
		// Replaces the list and lets the SDK fill it for the current device.
		mAlarmSetting = new ArrayList<JAlarmSetting>();
		boolean bReturn = AYClientSDKModel.getInstance().GetAlarmSettings(mCurDevice, mAlarmSetting);
		refreshLastError();
		return bReturn;
	}

	/**
	 * 添加闹钟
	 * @param als 闹钟对象
	 * @return 成功：true	失败：false
	 */
	public boolean AddAlarmSetting(JAlarmSetting als){
		// After a successful add, the whole list is fetched again, so positions in mAlarmSetting
		// match the server's order.
		boolean bReturn = AYClientSDKModel.getInstance().AddAlarmSetting(mCurDevice, als);
		refreshLastError();
		if(!bReturn)
			return false;
		bReturn = GetAlarmSettings();
		refreshLastError();
		return bReturn;
	}

	/**
	 * 添加闹钟
	 * @param starttime 开始时间 
	 * @param endtime 结束时间
	 * @param channelid 通道号
	 * @return 成功：true	失败：false
	 */
	@Deprecated
	public boolean AddAlarmSetting(String starttime, String endtime, int channelid){
		// Builds the alarm from its parts and the current device's auto id. Like the object form,
		// it refetches the list afterwards.
		JAlarmSetting as = new JAlarmSetting();
		as.setStartTime(starttime);
		as.setEndTime(endtime);
		as.setChannelId(channelid);
		as.setDeviceAutoId(mCurDevice.getDeviceAutoId());
		return AddAlarmSetting(as);
	}

	/**
	 * Refetches after a successful removal, so the positions used by RemoveAlarmSetting(int) shift
	 * down past the removed entry.
	 */
	private boolean RemoveAlarmSetting(JAlarmSetting als){
		boolean bReturn = AYClientSDKModel.getInstance().RemoveAlarmSetting(mCurDevice, als);
		refreshLastError();
		if(!bReturn)
			return false;
		bReturn = GetAlarmSettings();
		refreshLastError();
		return bReturn;
	}

	/**
	 * 移除闹钟
	 * @param alarm_setid 
	 * @param channelid
	 * @return 成功：true	失败：false
	 */
	public boolean RemoveAlarmSetting(String alarm_setid, int channelid){
		// The alarm is identified by the current device's auto id, the channel and the set id.
		JAlarmSetting as = new JAlarmSetting();
		as.setDeviceAutoId(mCurDevice.getDeviceAutoId());
		as.setChannelId(channelid);
		as.setSetId(alarm_setid);
		return RemoveAlarmSetting(as);
	}

	/**
	 * 移除闹钟
	 * @param position 闹钟在闹钟列表中的编号
	 * @return 成功：true	失败：false
	 */
	public boolean RemoveAlarmSetting(int position){
		// Position indexes the list from the last GetAlarmSettings. With two alarms, position 2
		// records the alarm size error.
		if(mAlarmSetting == null || mAlarmSetting.size() <= position){
			refreshLastError(ModelError.iAlarmSize, ModelError.strAlarmSize);
			return false;
		}
		else
			return RemoveAlarmSetting(mAlarmSetting.get(position));
	}

	/**
	 * 分享给第三方平台
	 * @param clientid 分享第三方账号
	 * @param expire 有效期
	 * @param password 访问密码
	 * @return 成功：true	失败：false
	 */
	public boolean ShareThirdPlatform(String clientid, int expire, String password){
		// Shares the current device using the channel number and rate of the last start. Only the
		// password is URL-encoded; clientid is sent as given.
		try {
			password = URLEncoder.encode(password, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			refreshLastError(ModelError.iURLEncodeFail, ModelError.strURLEncodeFail);
			return false;
		}
		mShareThird = new JShareThird();
		boolean bReturn = AYClientSDKModel.getInstance().ShareThirdPlatform(clientid, mCurDevice, mChannelNum, mChannelRate, expire, password, mShareThird);
		refreshLastError();
		return bReturn;
	}


	//第三方授权登录
	/**
	 * 第三方授权登录
	 * @param appid 
	 * @param open_id
	 * @param app_token
	 * @param thirdparty
	 * @return 成功：true	失败：false
	 */
	public boolean thirdOauth(String appid, String open_id, String app_token, String thirdparty){
		// Follows the same steps as Login: the lists are reset first, and success requires both
		// the SDK login and the device-list query that follows.
		refreshDeviceList();
		try {
			appid = URLEncoder.encode(appid, "utf-8");
			open_id = URLEncoder.encode(open_id, "utf-8");
			app_token = URLEncoder.encode(app_token, "utf-8");
			thirdparty = URLEncoder.encode(thirdparty, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			refreshLastError(ModelError.iURLEncodeFail, ModelError.strURLEncodeFail);
			return false;
		}
		if(AYClientSDKModel.getInstance().thirdOauth(appid, open_id, app_token, thirdparty)){
			if(QueryDeviceList())
				return true;
			else{
				refreshLastError();
				return false;
			}
		}else{
			refreshLastError();
			return false;
		}
	}


	/**
	 * 第三方授权登录,用于OEM
	 * @param appid 
	 * @param open_id
	 * @param app_key
	 * @param thirdparty
	 * @return 成功：true	失败：false
	 */
	public boolean thirdOauthOEM(String appid, String open_id, String app_key, String thirdparty){
		// Rejects a null open_id or one longer than 64 characters. The token is the MD5 result of
		// appid, app_key, open_id and thirdparty joined in that order. If hashing throws,
		// app_token keeps the joined string.
		if(open_id == null || open_id.length() > 64){
			ILog.i(TAG, "thirdOauthOEM-->open_id invalid");
			return false;
		}
		String app_token = appid + app_key + open_id + thirdparty;
		try {
			app_token = Encode.md5(app_token);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return thirdOauth(appid, open_id, app_token, thirdparty);
	}

	/**
	 * Carries the current device token and the stored Surface; used for the start command.
	 */
	private JAYSDKParam getJAYSDKParam(){
		JAYSDKParam asp = new JAYSDKParam();

		asp.strPara1 = mCurDevice.getToken();
		asp.sf = mSurface;
		return asp;
	}

	/**
	 * Same as the no-argument form, but with a caller-given Surface instead of mSurface.
	 */
	private JAYSDKParam getJAYSDKParam(Surface surface){
		JAYSDKParam asp = new JAYSDKParam();
		asp.strPara1 = mCurDevice.getToken();
		asp.sf = surface;
		return asp;
	}

	/**
	 * Builds a new object each time, so references taken to the old descriptor keep pointing at
	 * the previous channel. It also records the rate in mChannelRate.
	 */
	private void setCameraChannelInfo(int ratevalue){
		mChannelRate = ratevalue;
		mCameraChannelInfo = new JCameraChannelInfo();
		mCameraChannelInfo.setDeviceId(mCurDevice.getDeviceSN());
		mCameraChannelInfo.setChannelIdx(mChannelNum);
		mCameraChannelInfo.setUploadRate(mChannelRate);
		ILog.i(TAG, "SN=" + mCurDevice.getDeviceSN() + ",ChannelIdx=" + mChannelNum + ",UploadRate=" + ratevalue);
	}

	public boolean startDiscoveryDevice(){
		// Discovery start and stop are plain SDK system commands; only their outcome is logged.
		if(AYClientSDKModel.getInstance().sysCmd(JSysCmdParam.JSysCmd.E_SysCmd_Discovery_Device_Start)){
			ILog.i(TAG, "startDiscoveryDevice success");
			return true;		
		}
		else{
			ILog.w(TAG, "startDiscoveryDevice fail");
			return false;	
		}
	}
	
	public boolean stopDiscoveryDevice(){
		if(AYClientSDKModel.getInstance().sysCmd(JSysCmdParam.JSysCmd.E_SysCmd_Discovery_Device_Stop)){
			ILog.i(TAG, "stopDiscoveryDevice success");
			return true;		
		}
		else{
			ILog.w(TAG, "stopDiscoveryDevice fail");
			return false;	
		}
	}
	
	public boolean setNetworkChanged(){
		// Tells the SDK that the network changed; returns its result and only logs it.
		if(AYClientSDKModel.getInstance().sysCmd(JSysCmdParam.JSysCmd.E_SysCmd_Network_Change)){
			ILog.i(TAG, "setNetworkChange success");
			return true;
		}
		else{
			ILog.w(TAG, "setNetworkChange fail");
			return false;		
		}
	}
	
	/**
	 * 查询云端视频历史记录
	 */
	public boolean queryCloudHistory(String device_id, int channel_id, String start_time, String end_time){
		// A serial number equal to the current device's is replaced by that device's auto id
		// before signing. The signature covers the same id, channel and times that are sent.
		// Results go into mCloudStorageInfoList, which getHistory reads; the last-error fields are
		// not refreshed here.
		IUlucuSign sign = new UlucuSign();
		mCloudStorageInfoList = new ArrayList<JCloudStorageInfo>();
		
		if(device_id.equals(mCurDevice.getDeviceSN())){
			device_id = mCurDevice.getDeviceAutoId();
		}

		String str_sign = sign.queryCloudHistory(device_id, channel_id, start_time, end_time);
		try {
			if(AYClientSDKModel.getInstance().queryCloudVideoHistory(device_id, channel_id, start_time, end_time, URLEncoder.encode(str_sign, "utf-8"), mCloudStorageInfoList)){
				ILog.i(TAG, "queryCloudHistory success, str_sign=" + str_sign);
				return true;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		ILog.w(TAG, "queryCloudHistory fail");
		return false;
	}
		
	//查询到的数据调用
	public ArrayList<JHistory> getHistory(String start_time, String end_time) {
		// Needs mCloudStorageInfoList to have been filled by queryCloudHistory. Each '1' at index
		// i of a result's bit string becomes a 20-second slot starting at that result's start plus
		// 20 times i. For example, a start S with "0110" gives [S+20,S+40] and [S+40,S+60].
		ArrayList<JHistory> jHistories = new ArrayList<JHistory>();
		
		TimeModel.getUTC(start_time);
		TimeModel.getUTC(end_time);
		int i, len;

		for(JCloudStorageInfo csi : mCloudStorageInfoList){
			String tmp = Transform.Bytes2BitsString(csi.getQueryResult());
			for(i=0; i< tmp.length(); i++){
				if(tmp.substring(i,i+1).equals("1")){
					JHistory jHistory = new JHistory();
					jHistory.setStartTime(TimeModel.getUTC(csi.getStartTime()) + i*20);
					jHistory.setEndTime(TimeModel.getUTC(csi.getStartTime()) + i*20 + 20);
					jHistories.add(jHistory);
				}
			}
		}

		// 合并首尾相接的时间段
		len = jHistories.size();
		// Merges neighbouring slots whose end equals the next slot's start. After a merge, i is
		// stepped back so the grown slot is compared with its new neighbour; the example above
		// becomes [S+20,S+60].
		for(i=0; i<len; i++){
			if(!(i+1 < len))
				break;
			if(jHistories.get(i).getEndTime() == jHistories.get(i+1).getStartTime()){
				jHistories.get(i).setEndTime(jHistories.get(i+1).getEndTime());
				jHistories.remove(i+1);
				len--;
				i--;
			}
		}
		
		ILog.d(TAG, "combined");
		for(JHistory history : jHistories){
			ILog.d(TAG, "start=" + history.getStartTime() + ",end=" + history.getEndTime() 
			+ ",start=" + TimeModel.formatYMDhms(history.getStartTime()) + ",end=" + TimeModel.formatYMDhms(history.getEndTime()));
		}

		return jHistories;
	}

		
	/**
	 * Signs the request the same way queryCloudHistory does and sends the times converted by
	 * TimeModel.getUTC. The SDK writes the URL into a zeroed 1024-byte buffer. The end is taken as
	 * the last non-zero byte, so a 57-byte URL gives len 57, and the trailing zero padding is cut
	 * off before the result is stored in mM3u8Url.
	 */
	public boolean getM3u8FileURL(String device_id, int channel_id, String start_time, String end_time){
		IUlucuSign sign = new UlucuSign();
		
		String str_sign = sign.queryCloudHistory(device_id, channel_id, start_time, end_time);
		int len=0;
		byte[] bsUrl = new byte[1024];
		Arrays.fill(bsUrl, (byte)0);
		
		try {
			if(AYClientSDKModel.getInstance().getM3u8FileURL(device_id, channel_id, TimeModel.getUTC(start_time), TimeModel.getUTC(end_time), URLEncoder.encode(str_sign, "utf-8"), bsUrl)){
				for(int i=1023; i>=0; i--){
					if(bsUrl[i] != 0){
						len = i+1;
						break;
					}
				}
				mM3u8Url = Transform.Bytes2String(bsUrl).substring(0, len);
				ILog.i(TAG, "getM3u8FileURL success," + mM3u8Url);
				return true;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		ILog.w(TAG, "getM3u8FileURL fail");
		return false;
	}
	
	
	/**
	 * 根据服务器环境获取测试url
	 * @param device_id
	 * @param serverSource
	 * @return
	 */
	public boolean getTestURL(String device_id, int serverSource){
		// Picks one request URL for ServerTest and another for every other value. The result is
		// trimmed the same way as in getM3u8FileURL and stored in mM3u8Url.
		int len = 0;
		byte[] bsUrl = new byte[1024];
		Arrays.fill(bsUrl, (byte)0);

		String url = "http://192.168.18.184:9010/req_live?device_id=" + device_id +"&rate=700&is_shared=1&user_name=1000&duration=3600";
		if(serverSource == ClientModel.ServerTest){
			url = "http://192.168.2.184:9010/req_live?device_id=" + device_id +"&rate=700&is_shared=1&user_name=1000&duration=3600";
		}

		if(JAYWebSDK.getInstance().GetTestURL(url, bsUrl)){
			for(int i=1023; i>=0; i--){
				if(bsUrl[i] != 0){
					len = i+1;
					break;
				}
			}
			mM3u8Url = Transform.Bytes2String(bsUrl).substring(0, len);
			ILog.i(TAG, "getTestURL success," + mM3u8Url);
			return true;
		}
		
		ILog.w(TAG, "getTestURL fail");
		return false;
	}
		
	/**
	 * Returns the URL from the last successful M3U8 or test request, or the empty initial value.
	 */
	public String getM3u8Url(){
		return mM3u8Url;
	}

	/**
	 * Server selectors for getTestURL; only ServerTest is compared there, so the other two get the
	 * same default URL.
	 */
	public static final int ServerOnline = 0;
	public static final int ServerDevelop = 1;
	public static final int ServerTest = 2;

	
	/**
	 * Created when the class loads, which runs the constructor once. getClientModel and
	 * getInstance return this same object.
	 */
	private static final ClientModel mClientModel = new ClientModel();
	
	public static ClientModel getClientModel() {
		return mClientModel;
	}
	public static ClientModel getInstance() {
		return mClientModel;
	}
}
