/*
 * Declares the callbacks for status messages, play-state changes carrying an image buffer, NVR
 * history lists and raw OEM data.
 */
package com.tallanor.client.sdk.base.net;

public interface JAYNetCallback {

	public void OnStatusMsg(int type, String msg);

	public void OnPlaystateChange(String sn, int channelIndex, int state,
								  int imgBufLen, String imgBuf);

	public void OnNvrHistoryList(String sn, int status, int last, int curr,
								 int[] historyAy, int[] historyMo);

	public void OnRecvOEMData(byte[] bufOEM, int oemSize);
}
