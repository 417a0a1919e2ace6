package com.tallanor.client.sdk;

/*
 JDeviceBasic 此数据类型包含：
 设备基本信息
 */

public class JDeviceBasic {
	
	/* 通道数 */
	private int iChannelNum             ;
	
	/* 设备类型 */
	private int iDeviceTypeId           ;
	
	/* 能更改设备的参数列表 */
	private int iDeviceParaFlag         ;
	
	/* 代表设备状态 */
	private int iDeviceStatus           ;
	
	/* 设备属于的客户 */
	private int iDeviceOwner            ;
	
	/* 添加时间 */
	private String strAddTime             ;
	
	/* 码流速率 */
	private String strUploadRate;
	
	/* 设备SN */
	private String strDeviceSN          ;
	
	/* 设备最后更新时间 */
	private String strLastUpdateTime    ;
	
	/* 设备自增ID */
	private String strDeviceAutoId      ;
	
	/* 设备版本号 */
	private String strVersion           ;
	
	/* 设备地址信息 */
	private String area_info            ;
	
	/* 设备名称 */
	private String device_name;
	
	/* 首次接入时间 */
	private String strFirstAccessTime   ;
	
	/* 验证码 */
	private String strToken             ;
	
	/* 通道掩码 */
	private String channel_mask;
	
	/* 型号名称 */
	private String model_name           ;
	
	/* 厂商名称 */
	private String factory_name         ; 
	
	/* 描述信息 */
	private String desc_info;
	
	/* 预览图URL */
	private String prev_photo_url;
	
	/* 码流速率数量 */
	private int  rate_count;
	
	private JRateSetting[] rates;
	
	private int iGrantState      ;	
	/*	
	 告警状态 0：未告警，1 未读告警
	*/
	private int iAlarmState;
	
	/*屏幕旋转方向 0：正常 ，1 翻转 */
	private int iScreenDirectionState; 
	
	/* 水平移动状态          */
    private int iHorizontalRotationState;  
	
    /*竖直移动状态         */
    private int iVerticalRotationState;    
	
    /*缩放状态         */
    private int iZoomState  ;              
	
    /*直播开关 0：关闭，1：打开         */
    private int  iLiveSwitch;            
	
    /*被分享端控制开关 0：关闭，1：打开  */ 
    private int iSharedControllerSwitch;   
	
    /*被分享端云台控制开关 0：关闭，1：打开  */
    private int iSharedPantiltSwitch;      
	
    /*被分享端对讲开关 0：关闭，1：打开	 */
    private int iSharedIntercomSwitch;     
	
    /*是否可以定位标记	0：关闭，1：打开	 */
    private int  iCanPosition;             
	
    /*分享端端变焦开关 0：关闭，1：打开         */
    private int iSharedZoomSwitch;         
	
    /*已经分享的用户数         */
    private int iViewCount;   
	
	//用于标志设备不同身份的变量 
	public class DeviceOwner {
	    /**
	     * Values for getDeviceOwner.
	     */
	    public static final int Device_My =0;
		public static final int Device_Share =1;
		public static final int Device_Square =2;
		}
    
	public class DeviceStatus{
		/**
		 * Only the offline value has a name. Other status codes have no constant here.
		 */
		public static final int Offline =0;
		}
	public class DeviceTypeId {
		/**
		 * Values for getDeviceTypeId, matching its documented range of 1 to 3.
		 */
		public static final int Device_DVR =1;
		public static final int Device_NVR =2;
		public static final int Device_IPC =3;
	}
	
/*	
---------------------------------------------获取接口 ----------------------------------------------------------------
  */	
	/**
     * 
     * @return 返回通道数
     */
	public int getChannelNum()
	{
		return this.iChannelNum;
	}	

	/**
     * 
     * @return 设备所属设备类型，1为DVR，2为NVR，3为IPC 
     */
    public int getDeviceTypeId()
	{
    	return this.iDeviceTypeId;
	}
    
    /**
     * 
     * @return 返回能更改设备的参数列表
     */
    public int getDeviceParaFlag()
	{
    	return this.iDeviceParaFlag;
	}
    
    /**
     * 
     * @return 返回代表设备状态
     */
    public int getDeviceStatus()
	{
    	return this.iDeviceStatus;
	}
    
    /**
     * 
     * @return 设备属于的客户
     */
	public int getDeviceOwner()
	{
    	return this.iDeviceOwner;
	}
    
    /**
     * 
     * @return 返回添加时间
     */
    public String getAddTime()
	{
    	return this.strAddTime;
	}
    
    /**
     * 
     * @return 返回码流速率
     */
    public String getUploadRate()
	{
    	return this.strUploadRate;
	}
    
    /**
     * 
     * @return 返回设备序列号SN
     */
	public String getDeviceSN()
	{
    	return this.strDeviceSN;
	}
    
    /**
     * 
     * @return 返回设备最后更新时间
     */
    public String getLastUpdateTime()
	{
    	return this.strLastUpdateTime;
	}
    
    /**
     * 
     * @return 返回设备自增ID
     */
    public String getDeviceAutoId()
	{
    	return this.strDeviceAutoId;
	}
    
    /**
     * 
     * @return 返回设备版本号
     */
    public String getVersion()
	{
    	return this.strVersion;
	}
    
    /**
     * 
     * @return 返回设备地址
     */
    public String getAreaInfo()
	{
    	return this.area_info;
	}

    public String getDeviceName()
	{
    	return this.device_name;
	}    
    
    /**
     * The only setter in this class. The name can be changed locally while every other field keeps
     * what was received.
     */
    public void setDeviceName(String device_name)
	{
         this.device_name = device_name;    	
	}
    /**
     * 
     * @return 返回首次接入时间
     */
    public String getFirstAccessTime()
	{
    	return this.strFirstAccessTime;
	}  
    
    /**
     * 
     * @return 返回验证码   
     */
    public String getToken()
	{
    	return this.strToken;
	}
    
    
    /**
     * 
     * @return 返回通道掩码，为空时按本设备通道数补全为"0"
     */
    public String  getChannelMask()
    {
    	// A mask that is null, or one character or shorter, is replaced by one "0" per channel of
    	// this device. For a four-channel device the result is "0000". The stored field is never
    	// changed.
    	String channelState = channel_mask;
    	
    	if( channelState==null || channelState.length() <= 1 ) 
    	{
    		channelState = "";
    		// A device with zero channels gives an empty string.
    		for(int i=0;i<iChannelNum;i++)
    			channelState += "0";
    	}	
				
		return  channelState;
    } 
    
    /**
     * 
     * @return 返回型号名称
     */	
    public String getModelName()
	{
    	return this.model_name;
	} 
    
    /**
     * 
     * @return 返回厂商名称
     */	
    public String getFactoryName()
	{
    	return this.factory_name;
	}
    
    
    /**
     * 
     * @return  返回描述信息
     */	
    public String getDescInfo()
	{
    	return this.desc_info;
	} 
    
    /**
     * 
     * @return  返回预览图URL
     */	
    public String getPrevPhotoUrl()
	{
    	return this.prev_photo_url;
	}
    
    /**
     * 
     * @return  返回码流速率数量
     */	
    public int getRateCount()
	{
    	return this.rate_count;
	}
    
    /**
     * 
     * @return  返回码流速率列表
     */	
    public JRateSetting[] getRates()
	{
    	// The array itself is returned, so writes into it change this object. rate_count is stored
    	// separately and is not checked against the array's length.
    	return this.rates;
	} 
    
    /**
     * 
     * @return  返回授权状态
     */	
    public int getGrantState()
	{
    	return this.iGrantState;
	}
    public int getAlarmState()
	{
    	// Per the field note, 0 means no alarm and 1 an unread alarm. Other values are not
    	// excluded.
    	return iAlarmState;
	}
    
    public int getScreenDirectionState()
	{
    	return iScreenDirectionState;
	}
    
    public int getHorizontalRotationState()
	{
    	return iHorizontalRotationState;
	}
    
    public int getVerticalRotationState()
	{
    	return iVerticalRotationState;
	}
    
    public int getZoomState()
	{
    	return iZoomState;
	}
    
    public int getLiveSwitch()
	{
    	// This and the switch getters below use 0 for off and 1 for on, but any int may be stored.
    	return iLiveSwitch;
	}
    
    public int getSharedControllerSwitch()
	{
    	return iSharedControllerSwitch;
	}
    
    public int getSharedPantiltSwitch()
	{
    	return iSharedPantiltSwitch;
	}
    
    public int getSharedIntercomSwitch()
	{
    	return iSharedIntercomSwitch;
	}
    
    public int getCanPosition()
	{
    	return iCanPosition;
	}
    
    public int getSharedZoomSwitch()
	{
    	return iSharedZoomSwitch;
	}
    
    public int getViewCount()
	{
    	return iViewCount;
	}
/*
---------------------------------------------获取接口结束----------------------------------------------------------------
*/
}
