/*
 * Holds the content, title and link of an item to share, readable only through getters, and names
 * the share targets as string constants in the inner class Third.
 */
package com.tallanor.client.sdk;

public class JShareThird {
	
	private String strCenter;
	private String strTitle ;
	private String strUrl ;
	
	
	/**
     * 
     * @return 返回内容
     */
   public String getCenter()
	{
    	return this.strCenter;
	}
    /**
     * 
     * @return 返回标题
     */
   public String getTitle()
	{
    	return this.strTitle;
	}
	
   /**
    * 
    * @return 返回链接
    */
  public String getUrl()
	{
   	return this.strUrl;
	}
  public class Third
  {
	  public final static String qq ="qq";
	  public final static String wechat ="wechat";
	  public final static String sina="sina";
	  public final static String ricisung ="ricisung";
	  public final static String oem ="oem";
  }
}
