package com.tallanor.client.sdk;

/*
 JAlarmSetting 

 此数据类型包含：
 告警设置
 */

public class JAlarmSetting {
	
	/* 告警设置id  */
	private String strSetId  ;
	
	/* 告警方式 */ 
	private int iType  = 1;  
	
	/* 创建时间 */
	private String strCreateTime  ;
	
	/* 更新时间  */
	private String strUpdateTime  ;
	
    /* 定时开始时间  */
	private String strStartTime  ;      
	
    /* 定时结束时间 */
	private String strEndTime ;     
	
	/* 用户ID    */
	private String strUserId  ; 
	
	/* 告警时间间隔     */
	private int iInterval  = 300; 
	
	/*  设备自增ID    */
	private String strDeviceAutoId  ;

	/* 通道ID  */
	private int iChannelId  = 1;
/*
---------------------------------------------获取接口 ----------------------------------------------------------------
*/
	
	/**
     * 
     * @return 返回告警设置id
     */
    public String getSetId()
	{
    	return this.strSetId;
	}

    /**
     * 
     * @return 返回告警方式
     */  
	public int getType()
	{
		// A new object reports 1 here, not 0. setType stores any int without a range check.
		return this.iType;
	}	

	/**
     * 
     * @return 返回创建时间
     */  
	public String getCreateTime()
	{
		return this.strCreateTime;
	}	

	/**
     * 
     * @return 返回更新时间
     */   
	public String getUpdateTime()
	{
		return this.strUpdateTime;
	}	
	
	/**
     * 
     * @return 返回定时开始时间
     */   
	public String getStartTime()
	{
		return this.strStartTime;
	}	

	/**
     * 
     * @return 返回定时结束时间
     */  
	public String getEndTime()
	{
		return this.strEndTime;
	}	

	/**
     * 
     * @return 返回用户ID
     */  
	public String getUserId()
	{
		return this.strUserId;
	}	

	/**
     * 
     * @return 返回告警时间间隔
     */ 
	public int getInterval()
	{
		// A new object reports 300 until setInterval is called. This class does not fix the unit.
		return this.iInterval;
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
     * @return 返回 通道ID
     */ 
	public int getChannelId()
	{
		// Defaults to 1, so an unset channel reads as channel 1 rather than 0.
		return this.iChannelId;
	}	
	
	
/*
---------------------------------------------获取接口结束----------------------------------------------------------------
*/
	
	
/*
---------------------------------------------设置接口 ----------------------------------------------------------------
*/

	/**
     * 
     * @param  setid 告警设置id
     */
	public void setSetId(String setid)
	{
		// The string setters store the value as passed, including null. The time strings get no
		// format check.
		this.strSetId = setid;
	}

	/**
     * 
     * @param  type 告警方式
     */	
	public void setType(int type)
	{
		this.iType = type;
	}

	/**
     * 
     * @param  createtime 创建时间
     */
	public void setCreateTime(String createtime)
	{
		this.strCreateTime = createtime;
	}
	
	/**
     * 
     * @param  updatetime 更新时间
     */
	public void setUpdateTime(String updatetime)
	{
		this.strUpdateTime = updatetime;
	}
	
	/**
     * 
     * @param  starttime 定时开始时间
     */
	public void setStartTime(String starttime)
	{
		this.strStartTime = starttime;
	}

	/**
     * 
     * @param  endtime 定时结束时间
     */
	public void setEndTime(String endtime)
	{
		this.strEndTime = endtime;
	}

	/**
     * 
     * @param  userid 用户ID
     */
	public void setUserId(String userid)
	{
		this.strUserId = userid;
	}
	/**
     * 
     * @param  interval 告警时间间隔
     */
	public void setInterval(int interval)
	{
		// No check is made, so zero or negative intervals are stored as given.
		this.iInterval = interval;
	}
	
	/**
     * 
     * @param deviceautoid 设备自增ID   
     */
	public void setDeviceAutoId(String deviceautoid)
	{
		this.strDeviceAutoId = deviceautoid;
	}
	
	
	/**
     * 
     * @param channelid 通道ID
     */
	public void setChannelId(int channelid)
	{
		this.iChannelId = channelid;
	}	
	
}
