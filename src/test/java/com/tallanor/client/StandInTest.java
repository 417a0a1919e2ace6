/*
 * Base of the client tests. Before each test it clears NativeState and registers a callback that
 * records status messages, history arrays, API states and a count of play-state changes. It also
 * offers helpers that build up to a logged-in owner with a current camera: ownCamera calls
 * loginAs, which calls init, so each step relies on the one before.
 */
package com.tallanor.client;

import static org.junit.Assert.assertTrue;

import com.tallanor.client.model.ClientModel;
import com.tallanor.client.sdk.AYClientSDKCallBack;
import com.tallanor.client.sdk.JSDKLanguage;
import com.tallanor.client.sdk.base.web.JAYWebCfg;
import com.tallanor.stubs.NativeState;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts each test with an empty stand-in and a callback that keeps what arrives.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {

	protected final ClientModel client = ClientModel.getClientModel();
	protected final List<String> messages = new ArrayList<>();
	protected final List<int[]> history = new ArrayList<>();
	protected final List<String> apiStates = new ArrayList<>();
	protected int playStates;

	@Before
	public void startEmpty() {
		// Runs before the callback is set, because reset clears the callback too.
		NativeState.reset();
		client.SetSDKCallback(new AYClientSDKCallBack() {
			public void OnStatusMsg(int msg_num, String description) {
				messages.add(msg_num + ":" + description);
			}

			public void OnPlaystateChange(String device_id, int channel_index, int type, int param_int, String s) {
				playStates++;
			}

			// Each list comes in as a pair of entries, starts then ends. A query's starts
			// therefore sit at an even index, with its ends right after.
			public void OnNvrHistoryList(String device_id, int channel, int cur, int total, int[] starts, int[] ends) {
				history.add(starts);
				history.add(ends);
			}

			public void OnRecvOEMData(byte[] data, int length) {
			}

			public void OnApiState(int code, String data) {
				apiStates.add(code + ":" + data);
			}
		});
	}

	protected void init() {
		assertTrue(client.initSDK(new JAYWebCfg(), "oem-key", JSDKLanguage.English));
	}

	/** The last code that the stand-in sent in place of an SMS or a mail. */
	protected String lastCode() {
		// Takes the text after the first colon of the last status message, so "N:123456" gives
		// "123456".
		String last = messages.get(messages.size() - 1);
		return last.substring(last.indexOf(':') + 1);
	}

	/** Init, an e-mail account and its login. */
	protected void loginAs(String user) {
		init();
		// Registers and logs in with the same password, so any user name gives a fresh logged-in
		// account.
		assertTrue(client.RegisterEmail(user, "secret"));
		assertTrue(client.Login(user, "secret"));
	}

	/** Logged in as owner, adds the camera and makes it current. */
	protected void ownCamera(String owner, String serial) {
		loginAs(owner);
		assertTrue(client.AddDevice(serial, "Door"));
		assertTrue(client.SetCurDevice(0, serial));
	}
}
