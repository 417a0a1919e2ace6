package com.tallanor.client.sdk;

import com.tallanor.client.sdk.base.net.JAYNetSDK;
import com.tallanor.client.sdk.base.web.JAYWebCfg;
import com.tallanor.client.sdk.base.web.JAYWebSDK;

import java.util.ArrayList;

/**
 * Entry point of the SDK. Account, device, alarm and cloud calls go to JAYWebSDK. Channel control,
 * screenshots and recording go to JAYNetSDK. Methods forward their arguments unchanged and add no
 * checks of their own. The constant groups reuse the same small numbers, so a value has meaning
 * only together with the method it is passed to. For example, 2 is ChangeWord for RequestRegCode,
 * Change_Password for UserConfig, Set_Channel_Name for DeviceConfig and LiveAndPlay for
 * ControlCameraChannel.
 */
public class AYClientSDKModel {
	public static String TAG = "__AYClientSDKModel";
	
		/**
	     * 未注册，注册新用户
	     */
	    public static final int	RequestRegCode_Mode_Register		= 1;
	    /**
	     * 已注册，修改密码
	     */
	    public static final int	RequestRegCode_Mode_ChangeWord		= 2;
	
	    /**
	     * 修改用户名称
	     * IN-[strPara1]     用户要修改成的昵称
	     */
	    public static final int UserConfig_Set_Nick_Name 		= 1;
	    /**
	     * 	IN-[strPara1]     原密码MD5的字符串形式
	     * 	IN-[strPara2]     新密码MD5的字符串形式
	     */
	    public static final int UserConfig_Change_Password 		= 2;
	    /**
	     * 获取用户昵称
	     * 	OUT-[strPara1]     昵称,(UTF8)
	     */
	    public static final int UserConfig_Get_Nick_Name		= 3;

	    /**
	     * 修改设备名称
	     * 	IN-[strPara1]     设备的新名字
	     */
	    public static final int DeviceChannelConfig_Set_Device_Name 	= 1;
	    /**
	     * 修改设备视频通道名
	     * IN-[strPara1]     视频通道的名称
	     * IN-[iPara1]       视频通道索引，第1通道索引为0
	     */
	    public static final int DeviceChannelConfig_Set_Channel_Name 	= 2;
	    /**
	     * 使能视频通道可以被其他用户访问
	     * IN-[iPara1]     视频通道索引，第1通道索引为0
	     * IN-[iPara2]     使用密码：0未使用密码，1使用该密码,当iPara2为1时，strPara1的有效
	     * IN-[strPara1]   如果使用密码，则密码字符串
	     */
	    public static final int DeviceChannelConfig_Enable_Grant 		= 3;
	    /**
	     * 禁止已经分享的视频通道被其他用户访问
	     * IN-[iPara1]     视频通道索引，第1通道索引为0
	     */
	    public static final int DeviceChannelConfig_Disable_Grant 		= 4;
	    /**
	     * 设备通道公开，使所有人都可以访问
	     * IN-[iPara1]     视频通道索引，第1通道索引为0
	     */
	    public static final int DeviceChannelConfig_Set_Public 			= 5;
	    /**
	     * 关闭设备的通道公开
	     * IN-[iPara1]     视频通道索引，第1通道索引为0
	     */
	    public static final int DeviceChannelConfig_Close_Public 		= 6;
	    /**
	     * 启用云存储
	     * IN-[iPara1]     视频通道索引，第1通道索引为0
	     */
	    public static final int DeviceChannelConfig_Enable_CloudStorage = 7;
	    /**
	     * 关闭云存储
	     * IN-[iPara1]     视频通道索引，第1通道索引为0
	     */
	    public static final int DeviceChannelConfig_Disable_CloudStorage = 8;
	    /**
	     * 启用告警信息
	     * IN-[iPara1]     视频通道索引，第1通道索引为0
	     */
	    public static final int DeviceChannelConfig_Enable_Alarm 		= 9;
	    /**
	     * 禁用告警信息
	     * IN-[iPara1]     视频通道索引，第1通道索引为0
	     */
	    public static final int DeviceChannelConfig_Disable_Alarm 		= 10;
	    /**
	     * 设置设备的视频通道为私有模式
	     * IN-[iPara1]     视频通道索引，第1通道索引为0
	     */
	    public static final int DeviceChannelConfig_Enable_PrivateModel	= 11;
	    /**
	     * 设置设备的视频通道为公有模式
	     * IN-[iPara1]     视频通道索引，第1通道索引为0
	     */
	    public static final int DeviceChannelConfig_Disable_PrivateModel	= 12;
	    /**
	     * 允许其他用户控制
	     * IN-[iPara1]     视频通道索引，第1通道索引为0
	     */
	    public static final int DeviceChannelConfig_Enable_SharedControllerSwitch	= 13;
	    /**
	     * 不允许其他用户控制
	     * IN-[iPara1]     视频通道索引，第1通道索引为0
	     */
	    public static final int DeviceChannelConfig_Disable_SharedControllerSwitch	= 14;
	    /**
	     * 允许其他用户转动云台
	     * IN-[iPara1]     视频通道索引，第1通道索引为0
	     */
	    public static final int DeviceChannelConfig_Enable_SharedPantiltSwitch	= 15;
	    /**
	     * 不允许其他用户转动云台
	     * IN-[iPara1]     视频通道索引，第1通道索引为0
	     */
	    public static final int DeviceChannelConfig_Disable_SharedPantiltSwitch	= 16;
	    /**
	     * 允许其他用户对讲
	     * IN-[iPara1]     视频通道索引，第1通道索引为0
	     */
	    public static final int DeviceChannelConfig_Enable_SharedIntercomSwitch	= 17;
	    /**
	     * 不允许其他用户对讲
	     * IN-[iPara1]     视频通道索引，第1通道索引为0
	     */
	    public static final int DeviceChannelConfig_Disable_SharedIntercomSwitch	= 18;
	    /**
	     * 允许其他用户调整视频
	     * IN-[iPara1]     视频通道索引，第1通道索引为0
	     */
	    public static final int DeviceChannelConfig_Enable_SharedZoomSwitch	= 19;
	    /**
	     * 不允许其他用户调整视频
	     * IN-[iPara1]     视频通道索引，第1通道索引为0
	     */
	    public static final int DeviceChannelConfig_Disable_SharedZoomSwitch	= 20;
	    
	    /**
	     * 启动一个通道
	     */
	    public static final int CameraChannel_Control_Start            = 1;
	    /**
	     * 开启直播播放
	     */
	    public static final int CameraChannel_Control_LiveAndPlay     = 2;
	    /**
	     * 拖动播放云历史记录
	     * IN-[iPara1]       seek方式，1是自动搜索关键帧，2是拖动seek
	     * IN-[strPara1]     起始时间，UTC
	     * IN-[strPara2]     结束时间，UTC
	     */
	    public static final int CameraChannel_Control_SeekAndPlay     = 3;
	    /**
	     * 停止播放
	     */
	    public static final int CameraChannel_Control_StopPlay        = 4;
	    /**
	     * 控制摄像头云台
	     * iPara1  端口，在LiveAndPlay赋值的option中
	     * iPara2  1是上，2是下，3是左，4是右，5是拉远，6是拉近
	     */
	    public static final int CameraChannel_Control_PTZ      = 5;
	    /**
	     * 控制对讲
	     * iPara1  端口，在LiveAndPlay赋值的option中
	     * iPara2  1是开启对讲，0或者2是停止对讲
	     */
	    public static final int CameraChannel_Control_Speak    = 6;
	    /**
	     * Codes 7 and 8 carry no parameter notes here. AYNetSDKModel declares the same values, and
	     * both sets must stay equal because it forwards iCmd unchanged.
	     */
	    public static final int CameraChannel_Control_Machine_ctrl    = 7;
	    public static final int CameraChannel_Control_Text    = 8;
	    /**
	     * 查询NVR历史
	     * IN-[iPara1]       查询月份 201507
	     * IN-[iPara2]       查询页码，从1开始
	     * IN-[strPara1]     序列号
	     * IN-[strPara2]     NVR子设备的序列号
	     * IN-[data_pata]    NVR子设备的通道索引
	     * OUT-[iPara1]      该月总页数
	     * OUT-[iPara2]      该月总记录数 iPara3  该月实际本页的记录数
	     *  OUT-[data_pata].I4_Array[i*2] [i*2+1] 录像开始结束时间（utc)
     * IN-[iPara3]       最大返回记录数为多少
	     */
	    public static final int CameraChannel_Control_QueryNVRHistory           = 9;
	    /**
	     * 退出一个通道
	     */
	    public static final int CameraChannel_Control_Quit            = 1<<12;
	    /**
	     * 激活设置
	     */
	    public static final int CameraChannel_Control_Active          = (1<<13) + 1;
	    /**
	     * 失活设置
	     */
	    public static final int CameraChannel_Control_DisActive       = (1<<13) + 2;
	    
	    /**
	     * 停止解码，但不停止后台下载
	     */
	    public static final int CameraChannel_Control_Pause           = (1<<13) + 3;
	    /**
	     * 恢复解码
	     */
	    public static final int CameraChannel_Control_Resume          = (1<<13) + 4;
	    
	    /**
	     * 设置声音音量
	     * iPara1 - 音量大小 1-14
	     */
	    public static final int CameraChannel_Control_SetSoundVolume          = (1<<13) + 5;
	    /**
	     * 查询其他用户历史
	     * IN-[iPara1]       查询页码，从1开始
	     * IN-[strPara1]     序列号
	     * IN-[strPara2]     其他用户序列号
	     * IN-[data_pata]    其他用户的通道索引
	     * OUT-[iPara1]      该月总页数
	     * OUT-[iPara3]      该月实际本页的记录数
	     * OUT-[data_pata].I4_Array[i*2] [i*2+1] 录像开始结束时间（utc)
     	 * IN-[iPara3]       最大返回记录数为多少
	     */
	    public static final int CameraChannel_Control_QueryOtherHistory           = (1<<13) + 6;
	
	/**
	 * 初始化SDK
	 * 
	 * 注意 web_cfg [Product_Type] 我们一般用 Android应用使用：Android_AAC_Android 卡片/广告机等：Android_AAC_Player
	 * 
	 * @param web_cfg
	 * @return 是否成功，如果不成功 用GetLastErrCode获取错误码
	 */
	public boolean Init(JAYWebCfg web_cfg){		
		// Run this before the other calls; AYNetSDKModel documents SetLoginUser as failing when
		// Init was not called.
		return JAYWebSDK.getInstance().Init(web_cfg);
	}
	
	/**
	 * 获取SDK版本
	 * 
	 * @return 版本信息
	 */
  public String GetVersion(){
		return JAYWebSDK.getInstance().GetVersion();
	}
  
  public String GetJarVersion(){
    return JAYWebSDK.getInstance().GetJarVersion();
  }
	
	/**
	 * 设置OEM密钥
	 * OEM专用
	 * @param oem_key
	 */
  public void SetOemKey(String oem_key){
		JAYWebSDK.getInstance().SetOemKey(oem_key);
	}
	
  public void SetLanguage(String lang){
    JAYWebSDK.getInstance().SetLanguage(lang);
  }
  
	/**
	 * 查询并自动设置手机类型，手机型号太多，需要用客户端做参考
	 * 
	 * @param strModel 
	 *            获取手机型号方法，可参考以下方法： <br>
	 *            关键代码如下：<br>
	 *            1. Build.MODEL：MIX <br>
	 *            2. Build.DISPLAY：MIUI 2.10.17<br>
	 *            3. Build.PRODUCT：miui_miui_v5<br>
	 *            4. Build.DEVICE：miui_mione<br>
	 *            5. Build.BOARD：aries <br>
	 *            ……形如此类似可以区分哪些手机的代码还有很多。
	 * @return 全景类型，1=普通，2=下拉(180度)，3=360度全景（上下各一半），
	 * 包围（上下左右），4=鱼眼，
	 * -1未找到型号，默认用了类型1，-2错误的字符串。
	 */
  public int QueryPhoneType(String strModel){
	return JAYWebSDK.getInstance().QueryPhoneType(strModel);
	}
	
	/**
	 * 主动设置手机SDK信息
	 * 
	 * @param iMode 解码界面的显示模式，0=普通，1=广告机，2=卡片机，3=曙光卡片机
	 * @param iPhone_Type 手机类型，1=普通，2=下拉(180度)，3=360度全景（上下各一半），
	 *        包围（上下左右），4=鱼眼，
	 */
  public void SetPhoneInfo(int iMode, int iPhone_Type){
	  JAYWebSDK.getInstance().SetPhoneInfo(iMode, iPhone_Type);
	}
  
	/**
	 * 获取最后出错的错误描述
	 * 
	 * @return 错误描述
	 */
  public String GetLastErrorDesc(){
		return JAYWebSDK.getInstance().GetLastErrorDesc();
	}

	/**
	 * 获得上一次调用的结果
	 * 
	 * @return 错误代码
	 */
  public int GetLastErrorCode(){
		// Reads JAYWebSDK's error state only; this method does not consult JAYNetSDK.
		return JAYWebSDK.getInstance().GetLastErrorCode();
	}

	/**
	 * 设置消息处理函数
	 * 
	 * @param cb
	 *          回调函数的对象
	 */
  public void SetCallBack(AYClientSDKCallBack cb){
		// Both SDKs get the same handler, so status and playback messages from either arrive in
		// one place.
		JAYWebSDK.getInstance().SetCallBack(cb);
		JAYNetSDK.getInstance().SetCallBack(cb);
	}

	/**
	 * 设置前缀地址，调试环境用，如果设置了前缀，会启用私有服务器接入模式，不会再访问 AYWEB 主控服务器地址，
	 * 因此就省去访问内网地址的时间了，原有AYWeb代码不用动，一切正常，只用复制相应的AYWEBAPI.XML文件即可
	 * 注意第一次设置公司模式必须在登录前设置
	 * @param company_domain 引号为空，关闭公司模式 不为空，引号为域名地址，切换为公司模式
	 */
  public void SetCompanyMode(String company_domain){
		JAYWebSDK.getInstance().SetCompanyMode(company_domain);
	}
  
	/**
	 * 账号登录
	 * 
	 * @param strUser_Name 登录名
	 * @param strPwd 密码
	 * @return true:成功 false：失败
	 */
  public boolean Login(String strUser_Name, String strPwd){
	  // Two steps: web login first, then the same name is handed to JAYNetSDK. The result is false
	  // if either step fails, and a failed second step does not log the web session out here.
	  if (JAYWebSDK.getInstance().Login(strUser_Name, strPwd)) {
		  return SetLoginUser(strUser_Name);
	  } else {
	    return false;
	  }
	}
	
  public byte[] getLoginToken() {
    return JAYWebSDK.getInstance().GetLoginToken();
  }
  
  public boolean SetLoginUser(String strUser) {
	  return JAYNetSDK.getInstance().SetLoginUser(strUser);
  }
  
	/**
	 * 登出
	 * 
	 * @return true:成功 false：失败
	 */
  public boolean Logout(){
		return JAYWebSDK.getInstance().Logout();
	}
  
	/**
	 * 获取注册验证码
	 * 
	 * @param strUser_Name
	 * 				注册者用户名（手机或邮箱）（向此用户发送验证码）<br>
	 *          增加以下判断：<br>
	 *          1. 账号为邮箱<br>
	 *          2. 账号为手机号码<br>
	 *          3. 账号既不是邮箱也不是手机号<br>
	 * @param iMode 
	 * 			1 = 注册并修改密码<br>
	 *          2 = 更换密码<br>
	 * @return	[eResultBoolID.MODE_ERR] 验证码模式错误<br>
	 *          [eResultBoolID.VERIFICATION_ERR]更换密码时用户名不存在，注册时用户名存在<br>
	 *          [eResultBoolID.USERNAME_ERR]用户名格式错误<br>
	 *          [eResultBoolID.SEND_ERR]邮箱或是手机发送失败<br>
	 *          [eResultBoolID.USERNAME_REPEAT_ERR]该用户名已经被注册<br>
	 *          [eResultBoolID.USERNAME_NOTREG_ERR]该用户未被注册，不能修改密码<br>
	 *          [eResultBoolID.TIME_OK_WAIT] 重复发送太快（30S后可以再次发送）<br>
	 *          [eResultBoolID.SUCCESS]发送成功<br>
	 *          [eResultBoolID.FAILED]服务器返回失败
			[eResultBoolID.WEBAPI_ERR]程序内部错误，详情请查看errorcode
	 */
  public boolean RequestRegCode(String strUser_Name, int iMode) {
    return JAYWebSDK.getInstance().RequestRegCode(strUser_Name, iMode);
  }
  
	/**
	 * 注册新用户
	 * 
	 * @param strUser_Name 注册者用户名（可以是邮箱或手机号）
	 * @param strPwd 密码
	 * @param strToken 验证码
	 * @return [eResultBoolID.TOKEN_CHECKOK] 验证码校验成功<br>
	 *          [eResultBoolID.NICKNAME_ERR] 该用户名已注册其他昵称<br>
	 *          [eResultBoolID.TOKEN_ERR] 验证码错误<br>
	 *          [eResultBoolID.TOKEN_TIMEOUT] 验证码超时<br>
	 *          [eResultBoolID.TOKEN_JSONER] 返回结果数据格式错误<br>
	 *          [eResultBoolID.USERNAME_USED] 该用户名已经被其它用户使用<br>
	 *          [eResultBoolID.SUCCESS]注册/改密码成功<br>
	 *          [eResultBoolID.FAILED]  服务器返回失败<br>
			[eResultBoolID.WEBAPI_ERR]程序内部错误，详情请查看errorcode
	 */ 
  public boolean Register(String strUser_Name, String strPwd,
      String strToken) {
    return JAYWebSDK.getInstance().Register(strUser_Name, strPwd, strToken);
  }
  
  /**
   * 找回密码
   * 
   * @param strUser_Name
   *          注册者用户名UTF8（用户名可以是邮箱或手机号）
   * @param strPwd
   *          新密码UTF8
   * @param strToken
   *          验证码
   * @return [eResultBoolID.TOKEN_CHECKOK] 验证码校验成功<br>
   *         [eResultBoolID.TOKEN_ERR] 验证码错误<br>
   *         [eResultBoolID.TOKEN_TIMEOUT] 验证码超时<br>
   *         [eResultBoolID.TOKEN_JSONER] 返回结果数据格式错误<br>
   *         [eResultBoolID.USERNAME_USED] 该用户名已经被其它用户使用<br>
   *         [eResultBoolID.SUCCESS]注册/改密码成功<br>
   *         [eResultBoolID.FAILED] 服务器返回失败<br>
   *         [eResultBoolID.WEBAPI_ERR] 程序内部错误，详情请查看errorcode
   */
  public boolean RetrieveAccount(String strUser_Name, String strPwd, String strToken) {
    return JAYWebSDK.getInstance().RetrieveAccount(strUser_Name, strPwd, strToken);
  }
  
	/**
	 * 添加设备 <br>
	 * 
	 * @param	deviceSN 			
	 * 			设备序列号,最大30字符，必须大于10个字符<br>
	 * @param	deviceName 			
	 * 			设备名称<br>
	 * @param	sDeviceBasicInfo	
	 * 			 设备基础信息<br>
	 * @return	true:成功 false：失败
	 */
  public boolean AddDevice(String deviceSN, String deviceName,
      JDeviceBasic sDeviceBasicInfo) {
    return JAYWebSDK.getInstance().AddDevice(deviceSN, deviceName, sDeviceBasicInfo);
  }
  
	/**
	 * 删除设备
	 * 
	 * @param sDeviceBasicInfo 
	 * 			  设备基础信息<br>
	 * @return	true:成功 false：失败
	 */
  public boolean RemoveDevice(JDeviceBasic sDeviceBasicInfo){
	  return JAYWebSDK.getInstance().RemoveDevice(sDeviceBasicInfo);
	}
  
	
	
	/**
	 * 获取设备列表
	 * 
	 * @param my_device_list 输出列表，我的设备
	 * @param shared_device_list 输出列表，分享给我的设备
	 * @return [eResultBoolID.FAILED] 服务器返回失败<br>
	 *         [eResultBoolID.GETDEVICE_ERR] 无法获取该用户下的设备<br>
	 *         [eResultBoolID.JSON_ERR] 设备列表数据格式错误<br>
	 *         [eResultBoolID.NODEVICE]  该用户下未添加设备<br>
	 *         [eResultBoolID.ALREADY_ADD]该用户已添加该设备<br>
	 *         [eResultBoolID.DEVICE_OTHER_USE]该设备已被其他用户添加<br>
	 *         [eResultBoolID.DEVICE_ERR]该设备不存在<br>
	 *         [eResultBoolID.DEVICE_UNONLINE]设备不在线<br>
	 *         [eResultBoolID.SHARE_ERR]  授权失败
			[eResultBoolID.WEBAPI_ERR]程序内部错误，详情请查看errorcode
	 */
  public boolean QueryDeviceList(
		ArrayList<JDeviceBasic> my_device_list,
		ArrayList<JDeviceBasic> shared_device_list) {
		// The caller owns both lists; this method neither allocates nor clears them before
		// forwarding.
		return JAYWebSDK.getInstance().QueryDeviceList(my_device_list, shared_device_list);
	}
	
  /**
   * 获取设备详细信息
   * @param sDeviceBasicInfo 设备基础信息
   * @param channel_infos  通道数据
   * @return true = 成功，false = 失败
   */
  public boolean QueryDeviceDetailInfo(
	  JDeviceBasic sDeviceBasicInfo, 
      ArrayList<JChannelFullInfo> channel_infos){
		return JAYWebSDK.getInstance().QueryDeviceDetailInfo(sDeviceBasicInfo, channel_infos);
	}
	
	/**
	 * 获取授权用户
	 * 
	 * @param sDeviceBasicInfo 
	 * 			  设备基础信息<br>
	 * @param granted_users 
	 * 			 获取授权用户列表<br>
	 * @return	[eResultBoolID.FAILED]服务器返回失败<br>
				[eResultBoolID.WEBAPI_ERR]程序内部错误，详情请查看errorcode
	 */
  public boolean GetGrantUsers(JDeviceBasic sDeviceBasicInfo,ArrayList<String> granted_users){
	  return JAYWebSDK.getInstance().GetGrantUsers(
			  sDeviceBasicInfo, granted_users);
	}
	
	/**
	 * 推送信息获取
	 * 
	 * @param push_msgs 推送消息列表
	 * @return [eResultBoolID.FAILED]服务器返回失败<br>
				[eResultBoolID.WEBAPI_ERR]程序内部错误，详情请查看errorcode
	 */
  public boolean GetPushMessage(ArrayList<String> push_msgs) {
    return JAYWebSDK.getInstance().GetPushMessage(push_msgs);
  }
  
	/**
	 * 获取视频广场设备列表
	 * 
	 * @param square_id 视频广场id
	 * @param square_type 视频广场类型
	 * @param idx 页数
	 * @param size 页大小
	 * @param device_lists 数据接收
	 * @return [eResultBoolID.FAILED] 服务器返回失败<br>
	 *       	[eResultBoolID.WEBAPI_ERR]程序内部错误，详情请查看errorcode
	 */
  public boolean QueryVideoSquareDeviceList(
		  int square_id, int square_type, int idx,
		  int size, ArrayList<JDeviceBasic> device_lists) {
		return JAYWebSDK.getInstance().QueryVideoSquareDeviceList(square_id, 
				square_type, idx, size, device_lists);
	}
  

  /**
   * 获取视频广场设备信息
   * 
   * @param square_id
   *          视频广场id
   * @param client
   *          视频广场类型
   * @param device_id
   *          设备基础信息
   * @return
   *          以下返回说明请查看返回的状态说明
   */
  public boolean QueryVideoSquareDeviceDetailInfo(
    		  final int square_id, 
    		  final int client, 
    		  JDeviceBasic device_id) {
    return JAYWebSDK.getInstance().QueryVideoSquareDeviceDetailInfo(
          square_id, 
          client, 
          device_id);
  }
  
	/**
	 * 检查设备是否在线
	 * 
	 * @param device_id 设备ID
	 * @return true:成功 false：失败
	 */
  public boolean CheckDeviceOnline(String device_id) {
    return JAYWebSDK.getInstance().CheckDeviceOnline(device_id);
  }
  
	/**
	 * 用户配置
	 * 
	 * @param type 配置类型 
	 * 			1：修改用户名，dec:[strPara1]为新的用户名UTF-8 <br>
	 *          2：修改用户密码，dec:[strPara1]为原始密码，[strPara2]为新密码<br>
	 *          3：查询用户名，dec:[strPara1]为用户名<br>
	 * @param sSDKParam - 开放参数
	 * @return [eResultBoolID.FAILED] 服务器返回失败<br>
	 * 				[eResultBoolID.WEBAPI_ERR]程序内部错误，详情请查看errorcode
	 */
  public boolean UserConfig(int type,
		  JAYSDKParam sSDKParam) {
		// type takes UserConfig_* values 1–3. For Get_Nick_Name the result comes back in
		// sSDKParam.strPara1, so the same object serves as both input and output.
		return JAYWebSDK.getInstance().UserConfig(type, sSDKParam);
	}
  
	/**
	 * 获取用户信息<br>
	 * 
	 * @param	jInfo 
	 * 			 用于输出用户信息<br>
	 * @return	[eResultBoolID.FAILED] 服务器返回失败<br>
				[eResultBoolID.WEBAPI_ERR]程序内部错误，详情请查看errorcode
	 */
  public boolean GetUserInfo(JUserInfo jInfo){
		return JAYWebSDK.getInstance().GetUserInfo(jInfo);
	}
	
	/**
	 * 设备配置
	 * 
	 * @param	sDeviceBasicInfo 
	 * 			设备基础信息<br>
	 * @param	type 
	 * 			配置类型 <br>
	 * 			1：修改设备名称，dec:设备指定型号，[strPara1]为新的设备名称 <br>
	 *          2：修改视频通道名称，dec:指定视频通道，[iPara1]为视频通道索引（从0开始），[strPara1]为新的视频通道名称<br>
	 *          3：使能视频通道可以被其他用户访问，dec:指定视频通道，[iPara1]为视频通道索引（从0开始），
	 *            [iPara2]为使用密码规则，[strPara1]为密码<br>
	 *          4：禁止已经分享的视频通道被其他用户访问，dec:指定视频通道，[iPara1]为视频通道索引（从0开始）<br>
	 * 			5：设备通道公开，使所有人都可以访问。dec:[iPara1]为通道号<br>
	 *          6：关闭设备的通道公开。dec:[iPara1]为通道号<br>
	 *          7：启用云存储：dec:[iPara1]为通道号<br>
	 *          8：关闭云存储：dec:[iPara1]为通道号<br>
	 *          9：启用告警信息，dec:[iPara1]为通道号<br>
	 *          10：禁用告警信息，dec:[iPara1]为通道号<br>
	 *          11：设置设备的视频通道为私有模式，dec:指定视频通道，[iPara1]为视频通道索引（从0开始）<br>
	 *          12：设置设备的视频通道为公有模式，dec:指定视频通道，[iPara1]为视频通道索引（从0开始）<br>
	 * @param	sSDKParam 
	 * 			开放参数<br>
	 * @return	[eResultBoolID.FAILED] 服务器返回失败<br>
	 				[eResultBoolID.WEBAPI_ERR]程序内部错误，详情请查看errorcode
	 */
  public boolean DeviceConfig(
		  JDeviceBasic sDeviceBasicInfo, 
		  int type,
		  JAYSDKParam sSDKParam) {
		// type takes DeviceChannelConfig_* values. The javadoc lists 1–12, but the constants also
		// define 13–20, which switch other users' control, pan/tilt, intercom and zoom rights.
		return JAYWebSDK.getInstance().DeviceConfig(
				sDeviceBasicInfo, type, sSDKParam);
	}
	
	/**
	 * 开始（连接设备端服务器）播放控制命令
	 * @param	sCameraChannelInfo 
	 * 			设备通道信息<br>
	 * @param	iCmd 
	 * 			播放请求信息<br>
	 * @param	sSDKParam 
	 * 			开放参数<br>
	 * @return	[eResultBoolID.FAILED] 服务器返回失败<br>
				[eResultBoolID.WEBAPI_ERR]程序内部错误，详情请查看errorcode
	 */
  public boolean ControlCameraChannel(
		  JCameraChannelInfo sCameraChannelInfo,
		  int iCmd,
		  JAYSDKParam sSDKParam) {
	  // iCmd takes CameraChannel_Control_* codes. 1–9 cover playback, PTZ, intercom and NVR
	  // history. 1<<12 = 4096 quits the channel. (1<<13)+1..6 = 8193..8198 cover activate,
	  // deactivate, pause, resume, volume and other-user history.
	  return JAYNetSDK.getInstance().ControlCameraChannel(
			  sCameraChannelInfo, iCmd, sSDKParam);
	}
  
	/**
	 * 截图，必须调用 ControlCameraChannel 开始直播后调用
	 * @param	sCameraChannelInfo 
	 * 			设备通道信息<br>
	 * @param	strSavePath 
	 * 			jpg保存路径（包括文件名）<br>
	 * @return	[eResultID.AY_ERR_NETRESPERR]前端无回应，可能图像传输有延迟<br>
	 * 			[eResultID.AY_ERR_SERVERNORESPERR]后端无回应，可能设备本身出现问题<br>
				[eResultID.AY_ERR_INNERFINDERR]没找到该频道，参数错误<br>
				[eResultID.AY_ERR_SOCK]网络Sock创建、链接失败<br>
				[eResultID.AY_ERR_THREADERR]多线程信号量过多或创建线程失败<br>
	 */
  public boolean GetScreenShot(
	  JCameraChannelInfo sCameraChannelInfo,
      String strSavePath){
		return JAYNetSDK.getInstance().GetScreenShot(
				sCameraChannelInfo, strSavePath);
	}

	/**
	 * 开始录像到文件
	 * @param	sCameraChannelInfo - 通道信息
	 * @param	strSavePath - 保存路径（包括文件名）
	 * @return	true:成功 false：失败
	 */
  public boolean StartRecord(JCameraChannelInfo sCameraChannelInfo, 
      String strSavePath){
		return JAYNetSDK.getInstance().StartRecord(sCameraChannelInfo, strSavePath);
	}
	
	/**
	 * 关闭录像
	 * @param	sCameraChannelInfo - 通道信息
	 * @return	true:成功 false：失败
	 */
  public boolean StopRecord(JCameraChannelInfo sCameraChannelInfo){
		return JAYNetSDK.getInstance().StopRecord(sCameraChannelInfo);
	}
	
	/**
	 * 获取告警配置
	 * @param sDeviceBasicInfo
	 *          设备
	 * @param alarmSettings
	 *          用于输出告警信息
	 * @return [eResultBoolID.FAILED] 服务器返回失败<br>
				[eResultBoolID.WEBAPI_ERR]程序内部错误，详情请查看errorcode
	 */
  public boolean GetAlarmSettings(JDeviceBasic sDeviceBasicInfo,
      ArrayList<JAlarmSetting> alarmSettings){
		return JAYWebSDK.getInstance().GetAlarmSettings(sDeviceBasicInfo, alarmSettings);
	}

	/**
	 * 添加告警设置
	 * @param sDeviceBasicInfo
	 *          设备
	 * @param alarmSetting
	 *          设定的告警信息
	 * @return true:成功 false：失败
	 */
  public boolean AddAlarmSetting(JDeviceBasic sDeviceBasicInfo,
      JAlarmSetting alarmSetting){
		return JAYWebSDK.getInstance().AddAlarmSetting(
				sDeviceBasicInfo, alarmSetting);
	}

	/**
	 * 删除告警设置
	 * @param sDeviceBasicInfo
	 *          设备
	 * @param alarmSetting
	 *          设定的告警信息
	 * @return true:成功 false：失败
	 */
  public boolean RemoveAlarmSetting(JDeviceBasic sDeviceBasicInfo,
      JAlarmSetting alarmSetting){
		return JAYWebSDK.getInstance().RemoveAlarmSetting(
				sDeviceBasicInfo, alarmSetting);
	}
  
	/**
	 * 设备配置网络信息 - AP模式，未实现，总是返回false
	 * 
	 * @param aps_ssid
	 *          WIFI名称
	 * @param aps_pwd
	 *          WIFI密码
	 * @param ip
	 *          IP地址
	 * @param ip_mask
	 *          IP掩码
	 * @param gateway
	 *          网关
	 * @param dns1
	 *          第一dns
	 * @param dns2
	 *          第二dns
	 * @return false
	 */
  public boolean ConfigDeviceNetInfo_APMode(String aps_ssid,
      String aps_pwd, String ip, String ip_mask, String gateway, String dns1,
      String dns2){
		// None of the arguments are read or passed on.
		return false;
	}

	/**
	 * 第三方平台设置分享
	 * 
	 * @param plateform_id 用户唯一标识
	 * @param sDeviceBasicInfo 设备基础信息
	 * @param channel 通道ID
	 * @param iUploadRate 码率
	 * @param iExpire 过期时间
	 * @param strPassword 密码
	 * @param sharethrid 第三方分享需要的参数
	 * @return [eResultBoolID.FAILED] 服务器返回失败<br>
				[eResultBoolID.WEBAPI_ERR]程序内部错误，详情请查看errorcode
	 */
  public boolean ShareThirdPlatform(
	  String plateform_id, 
	  JDeviceBasic sDeviceBasicInfo,
      int channel,
      int iUploadRate,
      int iExpire,
      String strPassword,
      JShareThird sharethrid)
  {
		return JAYWebSDK.getInstance().ShareThirdPlatform(
			  plateform_id, 
			  sDeviceBasicInfo, 
			  channel, 
			  iUploadRate, 
			  iExpire, 
			  strPassword, 
			  sharethrid);
	}

	/**
	 * 第三方平台授权登录，成功后以 apptoken 设置登录账号
	 * 
	 * @param appid 应用ID
	 * @param openid 用户标识
	 * @param apptoken 应用token
	 * @param thirdparty 第三方平台
	 * @return [eResultBoolID.FAILED] 服务器返回失败<br>
				[eResultBoolID.WEBAPI_ERR]程序内部错误，详情请查看errorcode
	 */
  public boolean thirdOauth(
	  String appid, 
	  String openid, 
	  String apptoken, 
	  String thirdparty)
  {
		// On success the apptoken, not the openid, becomes the JAYNetSDK login user; this is the
		// same second step that Login performs with the user name. Returns false if either step
		// fails.
		if (JAYWebSDK.getInstance().ThirdOauth(appid, 
				openid, apptoken, thirdparty)) {
        return SetLoginUser(apptoken);
		} else {
	      return false;
		}
	}

	/**
	 * 设置云存储计划
	 * 
	 * @param sDeviceBasicInfo 设备基础信息
	 * @param cloudstorageinfo 云存储配置信息
	 * @return [eResultBoolID.FAILED] 服务器返回失败<br>
				[eResultBoolID.WEBAPI_ERR]程序内部错误，详情请查看errorcode
	 */
  public boolean CloudStorage(JDeviceBasic sDeviceBasicInfo, 
      JCloudStorageInfo cloudstorageinfo) {
    return JAYWebSDK.getInstance().CloudStorage(sDeviceBasicInfo, cloudstorageinfo);
  }

  /**
   * 获取设备播放信息
   * 
   * @param device_id 设备ID
   * @param channel_id 通道
   * @param token token
   * @param sDeviceBasicInfo 设备基础信息
   * @param channel_infos 通道数据
   * @return true:成功 false：失败
   */
  public boolean GetDevicePlayInfo(String device_id, 
      int channel_id, String token,
      JDeviceBasic sDeviceBasicInfo, ArrayList<JChannelFullInfo> channel_infos) {
    return JAYWebSDK.getInstance().GetDevicePlayInfo(device_id, channel_id, token, 
        sDeviceBasicInfo, channel_infos);
  }
  
  /**
   * 发送命令
   * @param cmd
   * @return
   */
  public boolean sysCmd(int cmd){
	  return JAYNetSDK.getInstance().sysCmd(cmd);
  }
  
  /**
   * 云视频录像历史查询
   * 
   * @param device_id 设备ID
   * @param channel_id 通道
   * @param starttime 开始时间
   * @param endtime 结束时间
   * @param client_token token
   * @param historys 输出的历史记录
   * @return [eResultBoolID.FAILED] 服务器返回失败<br>
      [eResultBoolID.WEBAPI_ERR]程序内部错误，详情请查看错误码
   */
  public boolean queryCloudVideoHistory(String device_id, 
      int channel_id,
      String starttime, 
      String endtime,
      String client_token, 
      ArrayList<JCloudStorageInfo> historys) {
    // Results land in historys as JCloudStorageInfo, the type CloudDay.parse reads. Its start and
    // end time strings go through Integer.parseInt there.
    return JAYWebSDK.getInstance().QueryCloudHistory(device_id, 
        channel_id, 
        starttime, 
        endtime, 
        client_token, 
        historys);
  }
  
  /**
   * 获取M3U8 回放地址及时间段
   * 
   * @param device_id
   * @param channel_id
   * @param kSecondTimeStart
   * @param kSecondTimeEnd
   * @param client_token
   * @param data
   * @return [eResultBoolID.FAILED] 服务器返回失败<br>
      [eResultBoolID.WEBAPI_ERR]程序内部错误，详情请查看错误码
   */
  public boolean getM3u8FileURL(String device_id, 
      int channel_id, 
      int kSecondTimeStart, 
      int kSecondTimeEnd,
      String client_token, 
      final byte[] data) {
    // final fixes only the array reference; the callee can still write into its elements. Start
    // and end are whole seconds passed as int.
    return JAYWebSDK.getInstance().GetM3u8FileURL(device_id, 
        channel_id, 
        kSecondTimeStart, 
        kSecondTimeEnd, 
        client_token, 
        data);
  }
  
	/**
	 * Private, so the instance below is the only one.
	 */
	private AYClientSDKModel() {
	}

	/**
	 * Created eagerly during class initialization, which the JVM runs once. getInstance therefore
	 * needs no locking, and every caller shares this object.
	 */
	private final static AYClientSDKModel single = new AYClientSDKModel();

	static public AYClientSDKModel getInstance() {
		return single;
	}
}
