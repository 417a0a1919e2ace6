/*
 * Carries a device id, a channel index and an upload rate. The class has setters only, so no Java
 * method here reads the private fields back.
 */
package com.tallanor.client.sdk;

/*
 JCameraChannelInfo 指明要操作的设备通道，由底层库读取
 */

public class JCameraChannelInfo {

	/* 设备SN */
	private String strDeviceId;

	/* 通道索引 */
	private int iChannelIdx;

	/* 码流速率 */
	private int iUploadRate;

	public void setDeviceId(String strDeviceId)
	{
		this.strDeviceId = strDeviceId;
	}

	public void setChannelIdx(int iChannelIdx)
	{
		this.iChannelIdx = iChannelIdx;
	}

	public void setUploadRate(int iUploadRate)
	{
		this.iUploadRate = iUploadRate;
	}
}
