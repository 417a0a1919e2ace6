/*
 * Holds a local path and a flag bit set, both deprecated; setFlag overwrites the flags with the OR
 * of its arguments.
 */
package com.tallanor.client.sdk;

/**
 * 初始化配置类，废弃，不耦合，请用 JAYWebCfg类代替
 */
public class JAYClientCfg {
	private String strLocalPath;
	private int iFlag;
	
	public JAYClientCfg(){
		iFlag = ClientFlag.EN_FLAG_NONE;
	}

	@Deprecated
	public String getLocalPath(){
		return strLocalPath;
	}
	
	@Deprecated
	public int getFlag(){
		return iFlag;
	}

	@Deprecated
	public void setLocalPath(String strLocalPath){
		this.strLocalPath = strLocalPath;
	}

	@Deprecated
	public void setFlag(int... cfg_Flag){
		// Resets before OR-ing, so passing 1 and 2 gives 3, passing nothing gives 0, and earlier
		// flags are not kept.
		iFlag = ClientFlag.EN_FLAG_NONE;
		for(int flag : cfg_Flag){
			iFlag  |= flag;
		}
	}
	
	public class ClientFlag{
		@Deprecated
		public static final int EN_FLAG_NONE                         = 0;
		@Deprecated
		public static final int EN_FLAG_USE_AY_WEB                   = 1;
		@Deprecated
		public static final int EN_FLAG_AY_EDU_SUPER                = 2;
	}
}
