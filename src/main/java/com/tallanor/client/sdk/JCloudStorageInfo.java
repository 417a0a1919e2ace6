package com.tallanor.client.sdk;

/*
 JCloudStorageInfo 

 此数据类型包含：
 云存储信息
 */

public class JCloudStorageInfo {
	
	/* 开始时间  格式:yyyy-MM-dd HH:mm:ss  */
	private String strStartTime  ;
	
    /* 结束时间  格式:yyyy-MM-dd HH:mm:ss  */
	private String  strEndTime ;
			
	/* 通道ID  */
	private int iChannelId             ;
	
	/* 设备自增ID */
	private String  strDeviceAutoId      ;
	
	/* 定时云周期时长,以天为单位 */
	private int iCycle                 ;
		
	/*是否 支持云存储 */
	private int iIsCloud;
	
	/*上行流量控制(KB/S)*/
	private int iUploadRate             ;
	
	/*查询结果的json字符串*/
	private String strQueryInfo;
	
	/*上传视频数量*/
	private int iUploadCount;

/*
---------------------------------------------获取接口 ----------------------------------------------------------------
*/
	/**
     * 
     * @return 返回开始时间  格式:yyyy-MM-dd HH:mm:ss 
     */
	@Deprecated
    public String getStrStartTime()
	{
    	// Returns the same field as getStartTime. The newer name is preferred.
    	return this.strStartTime;
	}
	
	/**
     * 
     * @return 返回开始时间  格式:yyyy-MM-dd HH:mm:ss 
     */
    public String getStartTime()
	{
    	return this.strStartTime;
	}

    /**
     * 
     * @return 返回结束时间  格式:yyyy-MM-dd HH:mm:ss 
     */
	public String getEndTime()
	{
		return  this.strEndTime;
	}
    
	/**
     * 
     * @return 返回通道ID
     */
	public int getChannelId()
	{
		return this.iChannelId;
	}
	
	/**
     * 
     * @return 返回设备自增ID
     */
	@Deprecated
	public String getSDeviceAutoId()
	{
		// Returns the same field as getDeviceAutoId.
		return this.strDeviceAutoId;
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
     * @return 返回定时云周期时长,以天为单位
     */
	public int getCycle()
	{
		return this.iCycle;
	}
		
		
	/**
     * 
     * @return 返回是否 支持云存储  
     */
	public int getIsCloud()
	{
		return this.iIsCloud;
	}
	
	/**
     * 
     * @return 返回上行流量控制(KB/S)
     */
	public int getUploadRate()
	{
		return this.iUploadRate;
	}
    
	/**
     * 
     * @return 返回查询结果的json字符串
     */
	public String getQueryResult()
	{    
		// Raw JSON text as stored. Nothing in this class parses it.
		return this.strQueryInfo;
	}
	

	/**
     * 
     * @return 返回上传视频数量    
     */
	public int getUploadCount()
	{    
		return this.iUploadCount;
	}
	
/*
---------------------------------------------获取接口结束----------------------------------------------------------------
*/
	
	
/*
---------------------------------------------设置接口 ----------------------------------------------------------------
*/
	public void setStartTime(String strStartTime)
	{
		// Only the two times can be set on this class. All other fields stay 0 or null on a new
		// instance. No check is made against the yyyy-MM-dd HH:mm:ss format.
		this.strStartTime = strStartTime;
	}
	
	public void setEndTime(String strEndTime)
	{
		this.strEndTime = strEndTime;
	}
	
}
