/*
 * Declares native encoder methods whose code lives in the library loaded when the class
 * initializes.
 */
package com.tallanor.client.sdk;

public class CAACEncoder {
	static{
		System.loadLibrary("AYClient_SDK_Android");
	}
	
	public native boolean Init(long in_sample_rate, int in_channels);
	
	public native byte[] Encoder(byte[] datas);
	
	public native boolean Close();
}
