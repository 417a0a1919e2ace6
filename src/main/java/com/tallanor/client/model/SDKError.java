/*
 * Shared constants: null-pointer code 5000, an error-code key, an action string, a buffer code.
 */
package com.tallanor.client.model;

public class SDKError {
	
	//所有空指针异常
	public static final int NULL_POINT_EXCEPTION=5000;
	
	public static final String ERROR_CODE="errorCode";
	
	public static final String ACTION_EXCEPTION="com.ulucu.exception";
	
	public static final int PLAY_BUFFER_IS_UPDATE=126;
}
