/*
 * Holds the full description of one video channel: its rate setting, cloud video window, sharing
 * and history flags, storage quotas, grant counts and online state. The class offers only getters.
 * No method assigns a field, so until other code stores values each getter returns the Java
 * default: null for the strings and the JRateSetting reference, and 0 for every int. Yes/no
 * properties are kept as ints rather than booleans, so callers compare numbers instead of testing
 * truth.
 */
package com.tallanor.client.sdk;

/*
 JChannelFullInfo指明通道的完整信息
 */

public class JChannelFullInfo {
	
    /* 设备速率信息  */
	private JRateSetting upload_rate;
	
    /* 能否被切换速率  */
	private int can_handoff_rate;
	/*云视频开始时间 */
	private String strCloudStartTime;
	/*云视频结束时间 */
	private String strCloudEndTime;
	/* 通道ID  */
	private int iChannelId        ;
	/* 设备自增ID   */
	private String strDeviceAutoId      ;
	/* 添加时间  格式:yyyy-MM-dd HH:mm:ss  */
	private String strCreateTime        ;
  	/* 最后更新时间  格式:yyyy-MM-dd HH:mm:ss  */
	private String strLastUpdateTime    ;
	/* 定时云周期时长,以天为单位 */
    private int iCycle                 ;
	/*是否支持教育市场视频共享*/
	private int iShareVideoMarket;
	/*是否支持历史视频*/
	private int  iAllowHistoryVideo;
	/*是否支持网页分享*/
	private int iAllowWebShare;
	/*网页分享范围*/
	private int iWebShareRange;
	/*通道状态*/
	private int iChannelStatus;
	/*通道名*/
	private String strChannelName;    
	/*已用历史视频空间大小(GB)*/
	private int iUsedHistoryCount;       
	/*最大历史视频空间大小(GB)*/
	private int iMaxHistoryCount ;
	/*最大云视频空间大小(GB)*/
	private int iMaxVideoCount ;
	/*最大授权数*/
	private int iMaxGrantNum ;
	/*当前授权数*/
	private int iCurGrantNum;
	/*是否在线*/
	private int iIsOnline ;
	
/*
---------------------------------------------获取接口 ----------------------------------------------------------------
*/

    public JRateSetting getUploadRate()
    {
    	// Returns the stored JRateSetting reference itself, not a copy, so a caller that changes
    	// it changes the object held here; it is null when unset.
    	return this.upload_rate;
    }
    
    /**
     * Whether the rate may be switched, as an int that is 0 when unset.
     */
    public int getCanHandoffRate()
    {
    	return this.can_handoff_rate;
    }
   
    
    /**
     * Start of the cloud video window, returned as an unparsed string; no format is checked here.
     */
    public String getCloudStartTime()
    {
    	return this.strCloudStartTime;
    }
    /**
     * End of the cloud video window, returned as stored; nothing here checks that it comes after
     * the start time.
     */
    public String getCloudEndTime()
    {
    	return this.strCloudEndTime;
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
    public String  getDeviceAutoId()
    {
    	
    	return this.strDeviceAutoId;
    }
    
    /**
     * 
     * @return 返回添加时间   格式:yyyy-MM-dd HH:mm:ss 
     */
    public String getCreateTime()
    {
    	return this.strCreateTime;
    }
    
    /**
     * 
     * @return 返回更新时间   格式:yyyy-MM-dd HH:mm:ss 
     */
    public String getLastUpdateTime()
    {
    	return this.strLastUpdateTime;
    }
    
    /**
     * 
     * @return 定时云周期时长,以天为单位
     */
    public int getCycle()
    {
    	return this.iCycle;
    }
    public int getShareVideoMarket()
    {
    	return this.iShareVideoMarket;
    }
    public int getAllowHistoryVideo()
    {
    	return this.iAllowHistoryVideo;
    }
    public int getAllowWebShare()
    {
    	return this.iAllowWebShare;
    }
    public int getWebShareRange()
    {
    	return this.iWebShareRange;
    }
    public int getChannelStatus()  
    {
    	return this.iChannelStatus;
    }
    public String getChannelName()  //通道名
    {
    	return this.strChannelName;
    }
    /**
     * Used and maximum history space are separate fields; no check keeps the used amount at or
     * below the maximum.
     */
    public int getUsedHistoryCount() //已用历史视频空间大小(GB)
    {
    	return this.iUsedHistoryCount;
    }
    public int  getMaxHistoryCount() //最大历史视频空间大小(GB)
    {
    	return this.iMaxHistoryCount;
    }
    public int getMaxVideoCount() //最大云视频空间大小(GB)
    {
    	return this.iMaxVideoCount;
    }
    public int getMaxGrantNum() //最大授权数
    {
    	// Maximum and current grant counts are independent fields; nothing here ensures the
    	// current count stays within the maximum.
    	return this.iMaxGrantNum;
    }
    public int getCurGrantNum() //当前授权数
    {
    	return this.iCurGrantNum;
    }
    public int  getIsOnline() //是否在线
    {
    	return this.iIsOnline;
    }
}
