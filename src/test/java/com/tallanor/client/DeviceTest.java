/*
 * Tests for device handling through the client: adding, selecting, removing, granting, settings,
 * the video square, alarm schedules and sharing. SetCurDevice takes a list number (0 for own, 1
 * for shared, 2 for the video square) and then an index or a serial. Errors come back as specific
 * mLastErrorCode values. Switching accounts is done by calling Login again, and each change is
 * checked after a fresh query.
 */
package com.tallanor.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.tallanor.client.sdk.AYClientSDKModel;
import com.tallanor.client.sdk.JAlarmSetting;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/** Devices, details, settings, video square, alarm schedules, sharing. */
public class DeviceTest extends StandInTest {

	private static final String CAM = "CAM-0000000001";
	private static final String CAM2 = "CAM-0000000002";

	@Test
	public void ownDevicesByIndexAndSerial() {
		loginAs("ann@example.com");
		// A serial that is too short is refused with an error code.
		assertFalse(client.AddDevice("short", "x"));
		assertNotEquals(0, client.mLastErrorCode);
		assertTrue(client.AddDevice(CAM, "Door"));
		assertTrue(client.AddDevice(CAM2, "Yard"));
		assertTrue(client.QueryDeviceList());
		assertEquals(2, client.getMyDeviceList().size());

		// Index 2 is past the two own devices, which gives 5002.
		assertFalse(client.SetCurDevice(0, 2));
		assertEquals(5002, client.mLastErrorCode);
		assertTrue(client.SetCurDevice(0, 1));
		assertEquals("Yard", client.mCurDevice.getDeviceName());
		// This overload picks the device by serial rather than by position.
		assertTrue(client.SetCurDevice(0, CAM));
		assertEquals("Door", client.mCurDevice.getDeviceName());
		assertTrue(client.CheckDeviceOnline());
		// CheckDeviceOnline leaves this camera's channel mask as "00".
		assertEquals("00", client.mCurDevice.getChannelMask());

		// Logging out through the lower model makes removal fail, and the cached list keeps both
		// devices.
		assertTrue(AYClientSDKModel.getInstance().Logout());
		assertFalse(client.RemoveDevice());
		assertEquals(2, client.getMyDeviceList().size());
		assertTrue(client.Login("ann@example.com", "secret"));
		assertTrue(client.SetCurDevice(0, CAM));
		assertTrue(client.RemoveDevice());
		assertEquals(1, client.getMyDeviceList().size());
		// Once removed, the camera reports false. In the grant test, Bob's removal leaves Ann as
		// owner, so there it stays true.
		assertFalse(client.CheckDeviceOnline(CAM));
	}

	@Test
	public void selectionErrorsByListAndSerial() {
		loginAs("ann@example.com");
		// With no devices, lookup by serial gives 5009, list 1 at index 0 gives 5003, and list 3
		// gives 5004.
		assertFalse(client.SetCurDevice(0, CAM));
		assertEquals(5009, client.mLastErrorCode);
		assertFalse(client.SetCurDevice(1, 0));
		assertEquals(5003, client.mLastErrorCode);
		assertFalse(client.SetCurDevice(3, 0));
		assertEquals(5004, client.mLastErrorCode);
	}

	@Test
	public void grantMakesASecondAccountsDeviceShared() {
		ownCamera("ann@example.com", CAM);
		assertTrue(client.RegisterEmail("bob@example.com", "pw"));
		assertTrue(client.Login("bob@example.com", "pw"));
		// Before any grant, a second account cannot add a device that someone else owns.
		assertFalse(client.AddDevice(CAM, "Ann's"));

		assertTrue(client.Login("ann@example.com", "secret"));
		assertTrue(client.SetCurDevice(0, CAM));
		// After the grant, Bob can add the camera; it lands in his shared list with owner value 1,
		// and renaming is refused to him.
		assertTrue(client.EnableGrant(1));
		assertTrue(client.Login("bob@example.com", "pw"));
		assertTrue(client.AddDevice(CAM, "Ann's"));
		assertEquals(1, client.getShareDeviceList().size());
		assertTrue(client.SetCurDevice(1, CAM));
		assertEquals(1, client.mCurDevice.getDeviceOwner());
		assertFalse(client.SetDeviceName("Mine now"));
		assertNotEquals(0, client.mLastErrorCode);

		assertTrue(client.Login("ann@example.com", "secret"));
		assertTrue(client.SetCurDevice(0, CAM));
		// The owner sees Bob as a grant user, plus one push message that names him.
		assertTrue(client.GetGrantUsers());
		assertEquals(Arrays.asList("bob@example.com"), client.getGrantUsers());
		ArrayList<String> pushed = new ArrayList<>();
		assertTrue(AYClientSDKModel.getInstance().GetPushMessage(pushed));
		assertEquals(1, pushed.size());
		assertTrue(pushed.get(0).contains("bob@example.com"));

		assertTrue(client.Login("bob@example.com", "pw"));
		assertTrue(client.SetCurDevice(1, 0));
		// A shared user removing the device drops only his own share.
		assertTrue(client.RemoveDevice());
		assertTrue(client.CheckDeviceOnline(CAM));
	}

	@Test
	public void detailsTokenAndRates() {
		ownCamera("ann@example.com", CAM);
		assertTrue(client.QueryDeviceDetailInfo());
		assertEquals(2, client.getChannelFullInfo().size());
		// The token of the current device equals the one queried through its entry in the device
		// list.
		String token = client.getDeviceToken(client.mCurDevice);
		assertNotNull(token);
		assertEquals(token, client.queryDeviceToken(client.getMyDeviceList().get(0)));
		assertEquals(Arrays.asList("HD", "SD"), client.GetRateList());
	}

	@Test
	public void settingsAreTheOwnersAlone() {
		ownCamera("ann@example.com", CAM);
		// Each enable must show as 1 after a fresh QueryDeviceDetailInfo and each disable as 0;
		// EnablePrivateModel shows up in getLiveSwitch.
		assertTrue(client.SetDeviceName("Front door"));
		assertEquals("Front door", client.getMyDeviceList().get(0).getDeviceName());
		assertTrue(client.SetChannelName(0, "Gate"));
		assertTrue(client.EnablePrivateModel(1));
		assertTrue(client.EnableSharedPantiltSwitch());
		assertTrue(client.EnableAlarm(1));
		assertTrue(client.QueryDeviceDetailInfo());
		assertEquals("Gate", client.getChannelFullInfo().get(0).getChannelName());
		assertEquals(1, client.mCurDevice.getLiveSwitch());
		assertEquals(1, client.mCurDevice.getSharedPantiltSwitch());
		assertEquals(1, client.mCurDevice.getAlarmState());
		assertTrue(client.DisablePrivateModel(1));
		assertTrue(client.DisableAlarm(1));
		assertTrue(client.DisableSharedPantiltSwitch());
		assertTrue(client.QueryDeviceDetailInfo());
		assertEquals(0, client.mCurDevice.getLiveSwitch());
		assertEquals(0, client.mCurDevice.getSharedPantiltSwitch());
		assertEquals(0, client.mCurDevice.getAlarmState());
	}

	@Test
	public void videoSquareListsPublicDevices() {
		ownCamera("ann@example.com", CAM);
		// The square stays empty until EnablePublic is called.
		assertTrue(client.QueryVideoSquareDeviceList(1, 0, 1, 10));
		assertTrue(client.getVideoSquareDeviceList().isEmpty());
		assertTrue(client.EnablePublic(1));
		assertTrue(client.QueryVideoSquareDeviceList(1, 0, 1, 10));
		assertEquals(1, client.getVideoSquareDeviceList().size());

		// List 2 holds one entry, so index 1 gives 5012. Index 0 selects it with owner value 2,
		// and it then gets a token and market info.
		assertFalse(client.SetCurDevice(2, 1));
		assertEquals(5012, client.mLastErrorCode);
		assertTrue(client.SetCurDevice(2, 0));
		assertEquals(2, client.mCurDevice.getDeviceOwner());
		assertTrue(client.QueryVideoSquareDeviceDetailInfo(1, 0));
		assertNotNull(client.mCurDevice.getToken());
		assertTrue(client.QueryDeviceMarketInfo(client.mCurDevice));
		assertEquals("Door", client.mMarketInfo.getDescription());
	}

	@Test
	public void alarmSchedulesByIdAndPosition() {
		ownCamera("ann@example.com", CAM);
		JAlarmSetting night = new JAlarmSetting();
		night.setStartTime("2200");
		night.setEndTime("0600");
		// Adds one schedule from an object, crossing midnight, and one from fields.
		assertTrue(client.AddAlarmSetting(night));
		assertTrue(client.AddAlarmSetting("0900", "1700", 1));
		assertEquals(2, client.getAlarmSettingList().size());

		// Position 2 is past the two schedules, which gives 5010. Removing position 0 moves the
		// 0900 schedule to the front.
		assertFalse(client.RemoveAlarmSetting(2));
		assertEquals(5010, client.mLastErrorCode);
		assertTrue(client.RemoveAlarmSetting(0));
		assertEquals("0900", client.getAlarmSettingList().get(0).getStartTime());
		String id = client.getAlarmSettingList().get(0).getSetId();
		// Removing by id works once; the second attempt fails because that id is gone.
		assertTrue(client.RemoveAlarmSetting(id, 1));
		assertFalse(client.RemoveAlarmSetting(id, 1));
		assertTrue(client.GetAlarmSettings());
		assertTrue(client.getAlarmSettingList().isEmpty());
	}

	@Test
	public void shareToAPlatform() {
		ownCamera("ann@example.com", CAM);
		// Sharing takes its title from the device name and puts the device id into the URL.
		assertTrue(client.ShareThirdPlatform("wechat-user", 3600, "pw"));
		assertEquals("Door", client.getShareThird().getTitle());
		assertTrue(client.getShareThird().getUrl().contains("device_id=" + CAM));
	}
}
