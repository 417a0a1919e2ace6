/*
 * Starts AP-mode network setup of a device by passing the Wi-Fi name, password and optional
 * addressing values to the SDK singleton. On failure it refreshes the client model's last error
 * before returning false, so callers read the reason there.
 */
package com.tallanor.client.model.devicenetconfig;

import com.tallanor.client.model.ClientModel;
import com.tallanor.client.model.tools.ILog;
import com.tallanor.client.sdk.AYClientSDKModel;

/**
 * AP方式配置设备网络
 *
 */
public class APConnect {
	private static final String TAG = "__DeviceConnect";
	
	public boolean ap(final String ssid, final String password, String ip, String mask, String gateway, final String dns1, final String dns2) 
	{
		ILog.i(TAG, "start ap, ssid:" + ssid);
		if(!AYClientSDKModel.getInstance().ConfigDeviceNetInfo_APMode(ssid, password, ip, mask, gateway, dns1, dns2))
		{
			ClientModel.getClientModel().refreshLastError();
			return false;
		}
		return true;
	}

	public boolean ap(final String ssid, final String password) 
	{
		return ap(ssid,password,null,null,null,null,null);
	}
	
	//对外接口
	private static final APConnect mAPConnect = new APConnect();

	
	public static APConnect getInstance()
	{
		return mAPConnect;
	}
}
