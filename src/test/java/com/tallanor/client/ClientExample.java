/*
 * Walks through the client in the order an app would use it, under Robolectric. Each step prints
 * its result instead of asserting, so the test fails only if a call throws. The callback copies
 * each AY_STRINGMSG description into lastCode, which Register then reads, so GetRegistRegCode must
 * come first. Later steps rest on earlier ones: login before devices, SetCurDevice before details,
 * play and cloud calls, and EnableCloudStorage before reading the history window.
 */
package com.tallanor.client;

import android.app.Application;
import android.view.SurfaceView;
import android.widget.VideoView;

import com.tallanor.client.model.ClientModel;
import com.tallanor.client.model.machinecontrol.lg.LGControl;
import com.tallanor.client.model.tools.TimeModel;
import com.tallanor.client.sdk.AYClientSDKCallBack;
import com.tallanor.client.sdk.JHistory;
import com.tallanor.client.sdk.JSDKLanguage;
import com.tallanor.client.sdk.UlucuNativePlayerNew;
import com.tallanor.client.sdk.base.web.JAYWebCfg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The library used as an app uses it, under Robolectric with the stand-in of stubs/:
 * mvn -B test -Dtest=ClientExample
 */
@RunWith(RobolectricTestRunner.class)
public class ClientExample {

	/**
	 * Written from the callback and read by run(); it must hold the code before Register is
	 * called.
	 */
	private String lastCode = "";

	private static void step(String what, Object result) {
		System.out.println("[example] " + what + " -> " + result);
	}

	@Test
	public void run() throws InterruptedException {
		ClientModel client = ClientModel.getClientModel();
		Application app = RuntimeEnvironment.getApplication();
		client.SetSDKCallback(new AYClientSDKCallBack() {
			public void OnStatusMsg(int msg_num, String description) {
				System.out.println("[callback] status " + msg_num + ": " + description);
				// Only AY_STRINGMSG replaces lastCode, and every other status leaves it as it was.
				if (msg_num == MessageNum.AY_STRINGMSG)
					lastCode = description;
			}

			public void OnPlaystateChange(String device_id, int channel, int type, int state, String text) {
				System.out.println("[callback] play state of " + device_id + "/" + channel + ": " + state);
			}

			public void OnNvrHistoryList(String device_id, int channel, int cur, int total, int[] starts, int[] ends) {
				// Pairs the parallel start and end arrays into recordings and prints how many
				// there are.
				System.out.println("[callback] " + JHistory.ParseJHistory(starts, ends).size() + " recordings");
			}

			public void OnRecvOEMData(byte[] data, int length) {
			}

			public void OnApiState(int code, String data) {
				System.out.println("[callback] api state " + code + ": " + data);
			}
		});

		step("initSDK", client.initSDK(new JAYWebCfg(), "oem-key", JSDKLanguage.English));
		step("GetVersion", client.GetVersion());
		step("GetRegistRegCode 13800000001", client.GetRegistRegCode("13800000001"));
		step("Register with code " + lastCode, client.Register("13800000001", "s3cret", lastCode));
		// A wrong password shows the error code and text that the failed call left behind.
		step("Login with a wrong password", client.Login("13800000001", "wrong") + ", error "
				+ client.mLastErrorCode + " " + client.mLastErrorDesc);
		step("Login", client.Login("13800000001", "s3cret"));
		step("AddDevice CAM-0000000001", client.AddDevice("CAM-0000000001", "Front door"));
		step("AddDevice CAM-0000000002", client.AddDevice("CAM-0000000002", "Garden"));
		step("QueryDeviceList", client.QueryDeviceList() + ", " + client.getMyDeviceList().size() + " own devices");
		// List 0 at index 0 selects the first own device.
		step("SetCurDevice 0", client.SetCurDevice(0, 0) + ", " + client.mCurDevice.getDeviceName());
		step("QueryDeviceDetailInfo", client.QueryDeviceDetailInfo() + ", "
				+ client.getChannelFullInfo().size() + " channels");
		step("GetRateList", client.GetRateList());
		client.SetSurface(new SurfaceView(app));
		step("LiveAndPlay channel 1", client.LiveAndPlay(1));
		step("MoveLeft 5", client.MoveLeft(5));
		step("ZoomIn 2", client.ZoomIn(2));
		step("LGControl QuerySDCard", LGControl.getInstance().QuerySDCard());
		step("EnableCloudStorage", client.EnableCloudStorage(1, 700));
		step("GetCloudStorageInfo", client.GetCloudStorageInfo() + ", from "
				+ TimeModel.formatYMDhms(client.getCloudStorageInfo().getStartTime()));
		// a short wait, so that the cloud holds a little video: it holds what arrived up to now
		Thread.sleep(2000);
		// The window runs from the stored start time to now, both as UTC seconds in text form.
		String from = client.getCloudStorageInfo().getStartTime();
		String to = String.valueOf(TimeModel.getUTC());
		// Channel 1 matches the channel given to EnableCloudStorage; CloudTest shows that another
		// channel is refused.
		step("queryCloudHistory", client.queryCloudHistory(client.mCurDevice.getDeviceSN(), 1, from, to));
		// Reads back the recordings for the same window that queryCloudHistory just queried.
		for (JHistory history : client.getHistory(from, to)) {
			step("cloud video", TimeModel.formatYMDhms(history.getStartTime()) + " to "
					+ TimeModel.formatYMDhms(history.getEndTime()));
		}
		UlucuNativePlayerNew player = UlucuNativePlayerNew.getInstance();
		step("cloud player init", player.init(new VideoView(app)));
		// seek uses the same device, channel and window; the resulting m3u8 URL is then read from
		// the client.
		step("cloud player seek", player.seek(client.mCurDevice.getDeviceSN(), 1, from, to) + ", "
				+ client.getM3u8Url());
		step("cloud player quit", player.quit());
		step("Quit", client.Quit());
		step("Logout", client.Logout());
	}
}
