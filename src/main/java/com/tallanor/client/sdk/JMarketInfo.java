/*
 * Holds one market entry: the market and market group IDs, the device auto-increment ID and
 * channel, video status, description and share source. Every field is a String, the channel ID
 * included, unlike the int channel ID in JChannelFullInfo. The class has only getters, so each
 * returns null until other code stores a value.
 */
package com.tallanor.client.sdk;

/*
 JMarketInfo 

 此数据类型包含：
 市场信息

 */

public class JMarketInfo {
	/* 市场ID  */
	private String strMarketId        ;
	
	/* 设备自增ID  */
	private String strDeviceAutoId      ;
			
	/* 视频状态 */
	private String strVideoStatus;
	
	/* 通道ID  */
	private String strChannelId            ;
	
    /* 描述  */	
	private String strDescription;
		    
	/* 市场组  */
	private String strMarketGroupId;
	
    /* 分享来源  */
	private String strShareFrom;
	
/*
---------------------------------------------获取接口 ----------------------------------------------------------------
*/
	
    /**
     * 
     * @return 返回市场ID
     */
	public String getMarketId()
	{
		return this.strMarketId;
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
     * @return 返回视频状态
     */    
	public String getVideoStatus()
	{
		return this.strVideoStatus;
	}	
	
	/**
     * 
     * @return 返回通道ID
     */
	public String getChannelId()
	{
		// The channel ID comes back as a String; callers that need a number must parse it
		// themselves.
		return this.strChannelId;
	}	
	
	
	/**
     * 
     * @return  返回描述
     */
	public String getDescription()
	{
		return this.strDescription;
	}	
	
	
	/**
     * 
     * @return  返回市场组
     */	
	public String getMarketGroupId()
	{
		return this.strMarketGroupId;
	}	
	
	/**
     * 
     * @return  返回分享来源
     */	
	public String getShareFrom()
	{
		return this.strShareFrom;
	}	
	
/*
---------------------------------------------获取接口结束----------------------------------------------------------------
*/
	
}
