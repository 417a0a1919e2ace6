/*
 * Holds a user's profile as strings: nickname, real name, source IP, email, user ID, registration
 * and last update times, mobile number, head image URL and login token. The class exposes only
 * getters and no method assigns a field, so every value is null until other code stores it.
 */
package com.tallanor.client.sdk;

/*
 JUserInfo 

 此数据类型包含：
 *用户基本信息

 */

public class JUserInfo {
	
	/* 昵称  */
	private String strNickName         ;
	
	/* 姓名  */
	private String strRealName         ;
	
	/* 来源IP  */
	private String strSourceIp         ;  
	
	/* 邮件  */
	private String strEmail            ;
	
	/* 用户自增ID  */
	private String strUserId;
	
	/* 注册时间  */
    private String strRegisterTime     ;
	
	/* 手机  */  
    private String strMobile           ;
	
	/* 上次更新时间  */
    private String strLastUpdateTime   ;  
	
	/* 头像URL  */
    private String strHead                 ; 
    	
    /* 登录令牌  */
    private String strLoginToken           ;
    
    
/*
---------------------------------------------获取接口 ----------------------------------------------------------------
*/
	
	
	public String getNickName()
	{
		return this.strNickName;
	}
	
	public String getRealName()
	{
		return this.strRealName;
	}

	/**
	 * The source IP is kept as a plain String and is not validated here.
	 */
	public String getSourceIp()
	{
		return this.strSourceIp;
	}
	
	public String getEmail()      
	{
		return this.strEmail;
	}
	
	public String getUserId()
	{
		return this.strUserId;
	}
	
    /**
     * Registration and update times are plain strings; nothing here parses them or checks their
     * format.
     */
    public String getRegisterTime()
	{
   	    return this.strRegisterTime;
	}
	
    public String getMobile()    
	{    
		return this.strMobile;
	}
	
    public String getLastUpdateTime() 
	{
    	return this.strLastUpdateTime;
	}
	
    public String getHead()
	{
    	return this.strHead;
	}
    
    public String getLoginToken()
	{
    	return this.strLoginToken;
	}
/*
---------------------------------------------获取接口结束----------------------------------------------------------------
*/
	
	
}
