/*
 * Represents one recording history span as a start and an end value stored as ints, with getters
 * and setters and a static helper, ParseJHistory, that turns two parallel arrays into a list of
 * spans. The helper pairs entries by index, so entry i of each array forms one JHistory.
 */
package com.tallanor.client.sdk;

import java.util.ArrayList;

/*
 JHistory 

 此数据类型包含：
 录像历史记录

 */

public class JHistory {
	/* 开始信息  */
	private int iStartTime;

	/* 结束信息  */
	private int iEndTime;
/*
---------------------------------------------获取接口 ----------------------------------------------------------------
*/
    /**
     * 
     * @return 返回录像历史记录的开始信息
     */
	public int getStartTime()
	{
		return this.iStartTime;
	}

	/**
     * 
     * @return 返回录像历史记录的结束信息
     */
	public int getEndTime()
	{
		return this.iEndTime;
	}
	
/*
---------------------------------------------获取接口结束----------------------------------------------------------------
*/
	
/*
---------------------------------------------设置接口 ----------------------------------------------------------------
*/
    public void setStartTime(int iStartTime)
    {
    	this.iStartTime = iStartTime;
    }
    public void setEndTime(int iEndTime)
    {
    	this.iEndTime  = iEndTime;
    }
	
/*
---------------------------------------------设置接口  结束----------------------------------------------------------------
*/
    
/*
---------------------------------------------辅助函数 ----------------------------------------------------------------
*/
     public static  ArrayList<JHistory> ParseJHistory(int [] starttime, int [] endtime)
     {
    	ArrayList<JHistory>  jHistories = new ArrayList<JHistory>();  
    	// The loop runs over starttime's length. An endtime array shorter than that throws
    	// ArrayIndexOutOfBoundsException, extra endtime entries are ignored, a null array throws
    	// NullPointerException, and empty arrays give an empty list. Arrays {10,50} and {20,60}
    	// give two spans, 10 to 20 and 50 to 60.
    	for(int i=0; i<starttime.length; i++)
    	{
    		JHistory jHistory = new JHistory();
    		jHistory.iStartTime =  starttime[i];
    		jHistory.iEndTime    =  endtime[i];
    		
    		jHistories.add(jHistory);
    	}
    	return jHistories;
     }
     
/*
---------------------------------------------辅助函数 结束----------------------------------------------------------------
*/
}
