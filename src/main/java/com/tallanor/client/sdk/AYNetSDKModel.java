package com.tallanor.client.sdk;

/**
 * Convenience layer over AYClientSDKModel. It takes device id, channel index and rate as plain
 * values and wraps them in a JCameraChannelInfo per call. Its CameraChannel_Control_* codes
 * duplicate AYClientSDKModel's and must keep the same values, since iCmd is passed through
 * unchanged: Quit is 4096, and Active through QueryOtherHistory are 8193–8198.
 */
public class AYNetSDKModel {
    /**
     * 开始一个通道
     */
    public static final int CameraChannel_Control_Start            = 1;
    /**
     * 开启直播
     */
    public static final int CameraChannel_Control_LiveAndPlay      = 2;
    /**
     * 拖动播放云历史记录
     * IN-[iPara1]       seek方式，1是自动搜索关键帧，2是拖动seek
     * IN-[strPara1]     起始时间，UTC
     * IN-[strPara2]     结束时间，UTC
     */
    public static final int CameraChannel_Control_SeekAndPlay      = 3;
    /**
     * 停止播放
     */
    public static final int CameraChannel_Control_StopPlay         = 4;
    /**
     * 控制摄像头云台
     * iPara1  端口，在LiveAndPlay赋值的option中
     * iPara2  1是上，2是下，3是左，4是右，5是拉远，6是拉近
     */
    public static final int CameraChannel_Control_PTZ               = 5;
    /**
     * 控制对讲
     * iPara1  端口，在LiveAndPlay赋值的option中
     * iPara2  1是开启对讲，0或者2是停止对讲
     */
    public static final int CameraChannel_Control_Speak             = 6;
    /**
     * Same values as Machine_ctrl and Text in AYClientSDKModel.
     */
    public static final int CameraChannel_Control_Machine_ctrl      = 7;
    public static final int CameraChannel_Control_Text              = 8;
    
    /**
     * 查询NVR历史
     * IN-[iPara1]       查询月份 201507
     * IN-[iPara2]       查询页码，从1开始
     * IN-[strPara1]     序列号
     * IN-[strPara2]     NVR子设备的序列号
     * IN-[data_pata]    NVR子设备的通道索引
     * OUT-[iPara1]      该月总页数
     * OUT-[iPara2]      该月总记录数
     *                   iPara3  该月实际本页的记录数
     * OUT-[data_pata].I4_Array[i*2] [i*2+1] 录像开始结束时间（utc)
     */
    public static final int CameraChannel_Control_QueryNVRHistory           = 9;
    /**
     * 退出一个通道
     */
    public static final int CameraChannel_Control_Quit            = 1 << 12;
    /**
     * 激活通道
     */
    public static final int CameraChannel_Control_Active          = (1 << 13) + 1;
    /**
     * 失活通道
     */
    public static final int CameraChannel_Control_DisActive       = (1 << 13) + 2;
    /**
     * 停止解码
     */
    public static final int CameraChannel_Control_Pause           = (1 << 13) + 3;
    /**
     * 恢复解码
     */
    public static final int CameraChannel_Control_Resume          = (1 << 13) + 4;
    /**
     * 设置声音音量
     * iPara1 - 音量大小 1-14
     */
    public static final int CameraChannel_Control_SetSoundVolume          = (1 << 13) + 5;
    /**
     * 查询其他用户（非账号）历史
     * IN-[iPara1]       查询页码，从1开始
     * IN-[strPara1]     序列号
     * IN-[strPara2]     其他用户序列号
     * IN-[data_pata]    其他用户的通道索引
     * OUT-[iPara1]      该月总页数
     * OUT-[iPara3]      该月实际本页的记录数
     * OUT-[data_pata].I4_Array[i*2] [i*2+1] 录像开始结束时间（utc)
       IN-[iPara3]       最大返回记录数
     */
    public static final int CameraChannel_Control_QueryOtherHistory           = (1 << 13) + 6;

    /**
     * 获取版本
     * 
     * @return 版本信息
     */
    public String GetVersion() {
      return AYClientSDKModel.getInstance().GetVersion();
    }
	
	/**
	 * 设置OEM Key
	 * @param oem_key
	 */
    public void SetOemKey(String oem_key){
		AYClientSDKModel.getInstance().SetOemKey(oem_key);
	}
	
	/**
	 * 设置当前的语言环境
	 * @param lang - 语言简称，不区分大小写，如CN、CHS、zh_cn、zh_chs都是简体中文，不支持则第一种，默认为简体中文
	 */
    public void SetLanguage(String lang){
		AYClientSDKModel.getInstance().SetLanguage(lang);
	}

	/**
     * 获取最后出错的错误描述
     * 
     * @return 错误描述
     */
    public String GetLastErrorDesc(){
		return AYClientSDKModel.getInstance().GetLastErrorDesc();
	}
	
	/**
     * 获得上一次调用的结果
     * 
     * @return 错误代码
     */
    public int GetLastErrorCode(){
		return AYClientSDKModel.getInstance().GetLastErrorCode();
	}
	
	/**
     * 设置消息处理函数
     * 
     * @param cb 回调函数的对象
     */
    public void SetCallBack(AYClientSDKCallBack cb){
		AYClientSDKModel.getInstance().SetCallBack(cb);
	}
	
	/**
     * 设置登录账号，外部开发者只能本地测试用，传什么都可以，APK没用
     * @param strUser 账号
     * @return TRUE 成功，FALSE=失败，没调用init
     */
    public boolean SetLoginUser(String strUser){
		return AYClientSDKModel.getInstance().SetLoginUser(strUser);
	}
	
	/**
     * 通道播放控制命令
     * @param sDeviceID - 设备ID
     * @param iChannelIndex - 通道索引
     * @param iRate - 通道的视频码率等级
     * @param iCmd - 控制命令
     * @param sSDKParam - 开放参数
     * @return TRUE 成功，FALSE=失败
     */
    public static boolean ControlCameraChannel(String sDeviceID, int iChannelIndex, int iRate, int iCmd, JAYSDKParam sSDKParam){
    	// This method is static, unlike the others here, so it is called without getInstance. A
    	// fresh info object is built each call, so nothing is kept between calls and only the
    	// three values identify the channel.
    	JCameraChannelInfo cci = new JCameraChannelInfo();
    	cci.setDeviceId(sDeviceID);
    	cci.setChannelIdx(iChannelIndex);
    	cci.setUploadRate(iRate);
    	
		return AYClientSDKModel.getInstance().ControlCameraChannel(cci, iCmd, sSDKParam);
	}
	
	/**
     * 截图
     * 
     * @param sDeviceID - 设备ID
     * @param iChannelIndex - 通道索引
     * @param iRate - 通道的视频码率等级
     * @param strSavePath jpg文件保存路径，包括文件名
     * @return See errcode
     */
    public boolean GetScreenShot(String sDeviceID, int iChannelIndex, int iRate, String strSavePath){
		JCameraChannelInfo cci = new JCameraChannelInfo();
    	cci.setDeviceId(sDeviceID);
    	cci.setChannelIdx(iChannelIndex);
    	cci.setUploadRate(iRate);
    	
		return AYClientSDKModel.getInstance().GetScreenShot(cci, strSavePath);
	}
	
	/**
     * 开始录像到文件
     * @param sDeviceID - 设备ID
     * @param iChannelIndex - 通道索引
     * @param iRate - 通道的视频码率等级
     * @param strSavePath mp4文件保存路径，包括文件名
     * @return TRUE 成功，FALSE=失败，没调用init
     */
    public boolean StartRecord(String sDeviceID, int iChannelIndex, int iRate, String strSavePath){
    	JCameraChannelInfo cci = new JCameraChannelInfo();
    	cci.setDeviceId(sDeviceID);
    	cci.setChannelIdx(iChannelIndex);
    	cci.setUploadRate(iRate);
    	
		return AYClientSDKModel.getInstance().StartRecord(cci, strSavePath);
	}
	
	/**
     * 关闭录像 - 有不成功可能，很可能文件录不完全
     * @param sDeviceID - 设备ID
     * @param iChannelIndex - 通道索引
     * @param iRate - 通道的视频码率等级
     * @return TRUE 成功，FALSE=失败，没调用init
     */
    public boolean StopRecord(String sDeviceID, int iChannelIndex, int iRate){
    	// This call has no link to StartRecord other than the id, index and rate, so pass the same
    	// three values used there.
    	JCameraChannelInfo cci = new JCameraChannelInfo();
    	cci.setDeviceId(sDeviceID);
    	cci.setChannelIdx(iChannelIndex);
    	cci.setUploadRate(iRate);
    			
		return AYClientSDKModel.getInstance().StopRecord(cci);
	}
		
	private AYNetSDKModel() {
	}

	/**
	 * Eager singleton built once at class initialization; the constructor is private.
	 */
	private final static AYNetSDKModel single = new AYNetSDKModel();

	static public AYNetSDKModel getInstance() {
		return single;
	}
}
