/*
 * Holds a bit mask of flags for the web SDK.
 */
package com.tallanor.client.sdk.base.web;

public class JAYWebCfg {
	
	private int iFlag = WebFlag.EN_FLAG_NONE;
	
	public void setFlag(int... videoFlag) {
		// Resetting first makes each call replace the mask: no arguments gives EN_FLAG_NONE, and
		// setFlag(EN_FLAG_AY_EDU_SUPER) gives 1.
		iFlag = WebFlag.EN_FLAG_NONE;

		for (int f : videoFlag) {
			iFlag |= f;
		}
	}
	
	public class WebFlag {
		/** 无标志 */
		public static final int EN_FLAG_NONE = 0;
		/** 安云科技教育版使用，用于模拟超级管理员账号登录 */
		public static final int EN_FLAG_AY_EDU_SUPER = 1 << 0;

	}
	
	
}
