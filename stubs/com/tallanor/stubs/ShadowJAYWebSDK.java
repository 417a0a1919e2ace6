/*
 * Answers account and cloud calls from the shared in-memory state: Init must come first, Login or
 * ThirdOauth sets the current user, and most device calls then check ownership or grants through
 * usable before reading or changing a Camera. Results go into the caller's objects by reflection,
 * and playback URLs are registered with Robolectric's media shadows.
 */
package com.tallanor.stubs;

import static com.tallanor.stubs.NativeState.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;

import com.tallanor.client.sdk.AYClientSDKCallBack;
import com.tallanor.client.sdk.JAYSDKParam;
import com.tallanor.client.sdk.JAlarmSetting;
import com.tallanor.client.sdk.JChannelFullInfo;
import com.tallanor.client.sdk.JCloudStorageInfo;
import com.tallanor.client.sdk.JDeviceBasic;
import com.tallanor.client.sdk.JMarketInfo;
import com.tallanor.client.sdk.JRateSetting;
import com.tallanor.client.sdk.JShareThird;
import com.tallanor.client.sdk.JUserInfo;
import com.tallanor.client.sdk.base.web.JAYWebCfg;
import com.tallanor.client.sdk.base.web.JAYWebSDK;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Stand-in, for tests only: the cloud side of the native library AYClient_SDK_Android, which
 * cannot be had. Robolectric runs these methods in place of the native ones of JAYWebSDK; the
 * state they share with ShadowJAYNetSDK is in NativeState. Nothing connects anywhere.
 */
@Implements(JAYWebSDK.class)
public class ShadowJAYWebSDK {

	/**
	 * The configuration is ignored; Init only sets the flag that initialised() checks.
	 */
	@Implementation
	protected boolean Init(JAYWebCfg cfg) {
		inited = true;
		return ok();
	}

	@Implementation
	protected String GetVersion() {
		return VERSION;
	}

	@Implementation
	protected String GetJarVersion() {
		return VERSION;
	}

	@Implementation
	protected void SetOemKey(String oem) {
		oemKey = oem;
	}

	@Implementation
	protected void SetLanguage(String lang) {
		language = lang;
	}

	@Implementation
	protected void SetCompanyMode(String companyName) {
		companyMode = companyName;
	}

	@Implementation
	protected int QueryPhoneType(String phoneId) {
		if (!initialised())
			return -2;
		ok();
		// Always -2 for an empty id and -1 otherwise; the id is never looked up.
		return empty(phoneId) ? -2 : -1;
	}

	@Implementation
	protected void SetPhoneInfo(int type, int os) {
		if (initialised()) {
			phoneType = type;
			osType = os;
			ok();
		}
	}

	@Implementation
	protected String GetLastErrorDesc() {
		return lastErrorDesc;
	}

	@Implementation
	protected int GetLastErrorCode() {
		return lastErrorCode;
	}

	@Implementation
	protected void SetCallBack(AYClientSDKCallBack cb) {
		callback = cb;
	}

	@Implementation
	protected boolean Login(String name, String password) {
		if (!initialised())
			return false;
		name = decode(name);
		password = decode(password);
		if (empty(name))
			return fail(10, "empty user name");
		// With an empty password the name alone starts a session, with or without an account;
		// calls that need an Account then fail with 11.
		if (!empty(password)) {
			Account a = accounts.get(name);
			if (a == null)
				return fail(11, "unknown account");
			if (!a.password.equals(password))
				return fail(12, "wrong password");
		}
		return startSession(name);
	}

	private boolean startSession(String name) {
		user = name;
		loginToken = randomToken();
		return ok();
	}

	@Implementation
	protected byte[] GetLoginToken() {
		if (!loggedIn())
			return null;
		ok();
		return loginToken.getBytes(StandardCharsets.UTF_8);
	}

	@Implementation
	protected boolean Logout() {
		if (!loggedIn())
			return false;
		user = loginToken = null;
		return ok();
	}

	@Implementation
	protected boolean RequestRegCode(String name, int mode) {
		if (!initialised())
			return false;
		name = decode(name);
		if (empty(name))
			return fail(10, "empty user name");
		if (mode == 1 && accounts.containsKey(name))
			return fail(13, "user name already registered");
		if (mode == 2 && !accounts.containsKey(name))
			return fail(11, "unknown account");
		if (mode != 1 && mode != 2)
			return fail(14, "unknown code mode");
		String code = randomCode();
		regCodes.put(mode + ":" + name, code);
		ok();
		// stands in for the SMS or the mail that carries the code
		status(AYClientSDKCallBack.MessageNum.AY_STRINGMSG, code);
		return true;
	}

	private boolean checkCode(int mode, String name, String code) {
		String issued = regCodes.get(mode + ":" + name);
		if (issued == null || !issued.equals(code))
			return fail(15, "wrong verification code");
		regCodes.remove(mode + ":" + name);
		return true;
	}

	@Implementation
	protected boolean Register(String name, String password, String code) {
		if (!initialised())
			return false;
		name = decode(name);
		password = decode(password);
		if (empty(name) || empty(password))
			return fail(10, "empty user name or password");
		if (accounts.containsKey(name))
			return fail(13, "user name already registered");
		// an e-mail name needs no code, a phone number its issued one
		if (!name.contains("@") && !checkCode(1, name, decode(code)))
			return false;
		accounts.put(name, new Account(password));
		return ok();
	}

	@Implementation
	protected boolean RetrieveAccount(String name, String newPassword, String code) {
		if (!initialised())
			return false;
		name = decode(name);
		Account a = accounts.get(name);
		if (a == null)
			return fail(11, "unknown account");
		if (empty(newPassword))
			return fail(10, "empty password");
		if (!checkCode(2, name, decode(code)))
			return false;
		a.password = decode(newPassword);
		return ok();
	}

	@Implementation
	protected boolean ThirdOauth(String appid, String openid, String apptoken, String thirdparty) {
		if (!initialised())
			return false;
		if (empty(appid) || empty(openid) || empty(apptoken) || empty(thirdparty))
			return fail(10, "empty third party field");
		// The account name is the platform joined to the open id; the first call creates it with
		// the app token as its password.
		String name = decode(thirdparty) + decode(openid);
		if (!accounts.containsKey(name))
			accounts.put(name, new Account(decode(apptoken)));
		return startSession(name);
	}

	@Implementation
	protected boolean UserConfig(int command, JAYSDKParam param) {
		if (!loggedIn())
			return false;
		Account a = account();
		if (a == null)
			return fail(11, "no account for this login");
		switch (command) {
		case 1:
			a.nickname = decode(param.strPara1);
			return ok();
		case 2:
			if (!a.password.equals(decode(param.strPara1)))
				return fail(12, "wrong password");
			if (empty(param.strPara2))
				return fail(10, "empty password");
			a.password = decode(param.strPara2);
			return ok();
		case 3:
			param.strPara1 = a.nickname;
			return ok();
		default:
			return fail(16, "unknown user config " + command);
		}
	}

	@Implementation
	protected boolean GetUserInfo(JUserInfo info) {
		if (!loggedIn())
			return false;
		Account a = account();
		if (a == null)
			return fail(11, "no account for this login");
		ReflectionHelpers.setField(info, "strNickName", a.nickname);
		ReflectionHelpers.setField(info, "strUserId", user);
		ReflectionHelpers.setField(info, user.contains("@") ? "strEmail" : "strMobile", user);
		ReflectionHelpers.setField(info, "strRegisterTime", String.valueOf(a.registered));
		ReflectionHelpers.setField(info, "strLoginToken", loginToken);
		return ok();
	}

	@Implementation
	protected boolean AddDevice(String deviceId, String deviceName, JDeviceBasic info) {
		if (!loggedIn())
			return false;
		String serial = decode(deviceId);
		if (serial == null || serial.length() < 11 || serial.length() > 30)
			return fail(20, "serial must have 11 to 30 characters");
		Camera c = cameras.get(serial);
		if (c == null) {
			c = newCamera(serial);
		}
		// The first adder becomes owner; later users join as grantees only while grant is on, and
		// the owner gets a push message.
		if (c.owner == null) {
			c.owner = user;
			c.name = decode(deviceName);
		} else if (c.owner.equals(user) || c.grantees.contains(user)) {
			return fail(21, "device already added");
		} else if (c.grant) {
			c.grantees.add(user);
			Account owner = accounts.get(c.owner);
			if (owner != null)
				owner.pushMessages.add(user + " was granted " + c.serial);
		} else {
			return fail(22, "device added by another user");
		}
		fill(info, c, false);
		return ok();
	}

	@Implementation
	protected boolean RemoveDevice(JDeviceBasic info) {
		if (!loggedIn())
			return false;
		Camera c = cameraOf(info);
		// Removing as owner deletes the camera for everyone; a grantee only drops itself.
		if (owns(c)) {
			cameras.remove(c.serial);
		} else if (mayUse(c)) {
			c.grantees.remove(user);
		} else {
			return fail(23, "device not yours");
		}
		return ok();
	}

	@Implementation
	protected boolean QueryDeviceList(ArrayList<JDeviceBasic> ayList, ArrayList<JDeviceBasic> shareAyList) {
		if (!loggedIn())
			return false;
		for (Camera c : cameras.values()) {
			if (mayUse(c)) {
				JDeviceBasic info = new JDeviceBasic();
				fill(info, c, false);
				(owns(c) ? ayList : shareAyList).add(info);
			}
		}
		return ok();
	}

	@Implementation
	protected boolean QueryDeviceDetailInfo(JDeviceBasic info, ArrayList<JChannelFullInfo> infoList) {
		Camera c = usable(cameraOf(info), false);
		if (c == null)
			return false;
		fill(info, c, true);
		fillChannels(infoList, c);
		return ok();
	}

	@Implementation
	protected boolean GetGrantUsers(JDeviceBasic info, ArrayList<String> userNameList) {
		Camera c = usable(cameraOf(info), true);
		if (c == null)
			return false;
		userNameList.addAll(c.grantees);
		return ok();
	}

	@Implementation
	protected boolean GetPushMessage(ArrayList<String> stringAy) {
		if (!loggedIn())
			return false;
		Account a = account();
		if (a != null) {
			stringAy.addAll(a.pushMessages);
			a.pushMessages.clear();
		}
		return ok();
	}

	@Implementation
	protected boolean QueryVideoSquareDeviceList(int classifyId, int queryType, int page, int rowsInPage,
			ArrayList<JDeviceBasic> ayList) {
		if (!loggedIn())
			return false;
		if (page < 1 || rowsInPage < 1)
			return fail(24, "page counts from 1");
		int index = 0;
		for (Camera c : cameras.values()) {
			// Paging counts public cameras in map order: with rowsInPage 2, page 2 takes the third
			// and fourth.
			if (c.isPublic && index++ >= (page - 1) * rowsInPage && ayList.size() < rowsInPage) {
				JDeviceBasic info = new JDeviceBasic();
				fill(info, c, false);
				ReflectionHelpers.setField(info, "iDeviceOwner", 2);
				ayList.add(info);
			}
		}
		return ok();
	}

	@Implementation
	protected boolean QueryVideoSquareDeviceDetailInfo(int classifyId, int queryType, JDeviceBasic info) {
		if (!loggedIn())
			return false;
		Camera c = cameraOf(info);
		if (c == null || !c.isPublic)
			return fail(25, "device not public");
		fill(info, c, true);
		ReflectionHelpers.setField(info, "iDeviceOwner", 2);
		return ok();
	}

	@Implementation
	protected boolean QueryDeviceMarketInfo(JDeviceBasic device, JMarketInfo info) {
		if (!loggedIn())
			return false;
		Camera c = cameraOf(device);
		if (c == null || !c.isPublic)
			return fail(25, "device not public");
		ReflectionHelpers.setField(info, "strMarketId", "market-" + c.autoId);
		ReflectionHelpers.setField(info, "strDeviceAutoId", c.autoId);
		ReflectionHelpers.setField(info, "strVideoStatus", c.privateMode ? "0" : "1");
		ReflectionHelpers.setField(info, "strChannelId", "1");
		ReflectionHelpers.setField(info, "strDescription", c.name);
		ReflectionHelpers.setField(info, "strShareFrom", c.owner);
		return ok();
	}

	@Implementation
	protected boolean CheckDeviceOnline(String deviceId) {
		if (!initialised())
			return false;
		return cameras.containsKey(decode(deviceId)) ? ok() : fail(26, "device offline or unknown");
	}

	@Implementation
	protected boolean DeviceConfig(JDeviceBasic info, int command, JAYSDKParam param) {
		Camera c = usable(cameraOf(info), true);
		if (c == null)
			return false;
		// Odd commands switch on and even ones off: 3 grants, while 4 revokes and clears the
		// grantees.
		boolean on = command % 2 == 1;
		switch (command) {
		case 1:
			c.name = decode(param.strPara1);
			break;
		case 2:
			if (param.iPara1 < 0 || param.iPara1 >= CHANNELS)
				return fail(27, "no channel " + param.iPara1);
			c.channelNames[param.iPara1] = decode(param.strPara1);
			break;
		case 3: case 4:
			c.grant = on;
			if (!on)
				c.grantees.clear();
			break;
		case 5: case 6:
			c.isPublic = on;
			break;
		case 7:
			c.cloudStart = now();
			c.cloudChannel = param.iPara1;
			c.cloudRate = param.iPara2;
			break;
		case 8:
			// Stopping only takes effect when iPara1 names the channel being stored.
			if (c.cloudChannel == param.iPara1)
				c.cloudStart = -1;
			break;
		case 9: case 10:
			c.alarm = on;
			break;
		case 11: case 12:
			c.privateMode = on;
			break;
		case 13: case 14: case 15: case 16: case 17: case 18: case 19: case 20:
			// Commands 13 to 20 pair into the four sharedSwitches: 15 and 16 both map to index 1.
			c.sharedSwitches[(command - 13) / 2] = on ? 1 : 0;
			break;
		default:
			return fail(16, "unknown device config " + command);
		}
		return ok();
	}

	@Implementation
	protected boolean GetAlarmSettings(JDeviceBasic info, ArrayList<JAlarmSetting> alarmSettingAy) {
		Camera c = usable(cameraOf(info), false);
		if (c == null)
			return false;
		for (JAlarmSetting stored : c.alarms) {
			alarmSettingAy.add(copy(stored));
		}
		return ok();
	}

	@Implementation
	protected boolean AddAlarmSetting(JDeviceBasic info, JAlarmSetting setting) {
		Camera c = usable(cameraOf(info), false);
		if (c == null)
			return false;
		JAlarmSetting stored = copy(setting);
		stored.setSetId(nextAlarmId());
		stored.setUserId(user);
		stored.setCreateTime(String.valueOf(now()));
		stored.setUpdateTime(stored.getCreateTime());
		c.alarms.add(stored);
		setting.setSetId(stored.getSetId());
		return ok();
	}

	@Implementation
	protected boolean RemoveAlarmSetting(JDeviceBasic info, JAlarmSetting setting) {
		Camera c = usable(cameraOf(info), false);
		if (c == null)
			return false;
		for (JAlarmSetting stored : c.alarms) {
			if (stored.getSetId().equals(setting.getSetId())) {
				c.alarms.remove(stored);
				return ok();
			}
		}
		return fail(28, "unknown alarm setting " + setting.getSetId());
	}

	@Implementation
	protected boolean ShareThirdPlatform(String clientId, JDeviceBasic info, int chn, int rate, int expire,
			String password, JShareThird third) {
		Camera c = usable(cameraOf(info), false);
		if (c == null)
			return false;
		ReflectionHelpers.setField(third, "strTitle", c.name);
		ReflectionHelpers.setField(third, "strCenter", c.name + " channel " + chn + " for " + expire + " s");
		ReflectionHelpers.setField(third, "strUrl", "http://localhost/share?device_id=" + c.serial + "&channel=" + chn
				+ "&rate=" + rate + "&expire=" + (now() + expire) + "&to=" + clientId);
		return ok();
	}

	@Implementation
	protected boolean CloudStorage(JDeviceBasic info, JCloudStorageInfo storageInfo) {
		Camera c = usable(cameraOf(info), false);
		if (c == null || c.cloudStart < 0)
			return c != null && fail(29, "cloud storage is off");
		storageInfo.setStartTime(String.valueOf(c.cloudStart));
		storageInfo.setEndTime(String.valueOf(c.cloudEnd()));
		ReflectionHelpers.setField(storageInfo, "iCycle", CLOUD_CYCLE_DAYS * 86400);
		ReflectionHelpers.setField(storageInfo, "iChannelId", c.cloudChannel);
		ReflectionHelpers.setField(storageInfo, "strDeviceAutoId", c.autoId);
		ReflectionHelpers.setField(storageInfo, "iIsCloud", 1);
		ReflectionHelpers.setField(storageInfo, "iUploadRate", c.cloudRate);
		return ok();
	}

	@Implementation
	protected boolean GetDevicePlayInfo(String deviceId, int chn, String sign, JDeviceBasic deviceBasic,
			ArrayList<JChannelFullInfo> infoList) {
		if (!loggedIn())
			return false;
		Camera c = camera(decode(deviceId));
		if (c == null || !(c.isPublic || mayUse(c)))
			return fail(25, "device not public");
		if (empty(sign))
			return fail(30, "empty sign");
		fill(deviceBasic, c, true);
		fillChannels(infoList, c);
		return ok();
	}

	/**
	 * The cloud holds the channel's video from the start of its storage up to now. Each record
	 * covers up to an hour of that in the asked window, its query result one bit a 20-second slot,
	 * high bit first.
	 */
	@Implementation
	protected boolean QueryCloudHistory(String deviceId, int channel, String startTime, String endTime,
			String sign, ArrayList<JCloudStorageInfo> cloudRecord) {
		Camera c = usable(camera(decode(deviceId)), false);
		if (c == null || !c.cloudHolds(channel))
			return c != null && fail(29, "cloud storage is off");
		long from, to;
		try {
			from = Math.max(Long.parseLong(startTime), c.cloudStart);
			to = Math.min(Long.parseLong(endTime), c.cloudUntil());
		} catch (NumberFormatException e) {
			return fail(31, "times must be UTC seconds");
		}
		// The window is cut to stored time and split into hour records, each marking every
		// 20-second slot as held: 50 seconds gives 3 slots, one char 0xE0.
		for (long start = from; start < to; start += 3600) {
			int slots = (int) ((Math.min(to, start + 3600) - start + 19) / 20);
			char[] bits = new char[(slots + 7) / 8];
			for (int i = 0; i < slots; i++) {
				bits[i / 8] |= 0x80 >> (i % 8);
			}
			JCloudStorageInfo record = new JCloudStorageInfo();
			record.setStartTime(String.valueOf(start));
			record.setEndTime(String.valueOf(Math.min(to, start + 3600)));
			ReflectionHelpers.setField(record, "iChannelId", channel);
			ReflectionHelpers.setField(record, "strDeviceAutoId", c.autoId);
			ReflectionHelpers.setField(record, "strQueryInfo", new String(bits));
			cloudRecord.add(record);
		}
		return ok();
	}

	/**
	 * For a window that overlaps the channel's held time, writes a localhost URL and registers it
	 * with Robolectric's media player and metadata retriever, where the stream would live.
	 */
	@Implementation
	protected boolean GetM3u8FileURL(String deviceId, int channel, int start, int end, String sign, byte[] url) {
		Camera c = usable(camera(decode(deviceId)), false);
		if (c == null || !c.cloudHolds(channel))
			return c != null && fail(29, "cloud storage is off");
		// Any overlap with stored time is enough, and the duration is end minus start in
		// milliseconds, not the overlap.
		if (end <= start || end <= c.cloudStart || start > c.cloudUntil())
			return fail(31, "no cloud video in the time window");
		String m3u8 = "http://localhost/cloud/" + c.serial + "/" + channel + "/" + start + "-" + end + ".m3u8";
		int millis = (end - start) * 1000;
		return publish(m3u8, millis, url);
	}

	@Implementation
	protected boolean GetTestURL(String url, byte[] out) {
		if (!initialised())
			return false;
		android.net.Uri query = android.net.Uri.parse(url);
		String device = query.getQueryParameter("device_id");
		if (empty(device))
			return fail(20, "no device_id");
		String live = "http://localhost/live/" + device + ".m3u8?rate=" + query.getQueryParameter("rate");
		String duration = query.getQueryParameter("duration");
		// A missing or non-numeric duration throws NumberFormatException; the rate is copied into
		// the URL as given.
		return publish(live, Integer.parseInt(duration) * 1000, out);
	}

	private static boolean publish(String url, int millis, byte[] out) {
		byte[] bytes = url.getBytes(StandardCharsets.UTF_8);
		// The buffer gets the URL bytes without a terminator, and the rest of it is left as it
		// was.
		if (bytes.length > out.length)
			return fail(32, "URL longer than the buffer");
		System.arraycopy(bytes, 0, out, 0, bytes.length);
		DataSource source = DataSource.toDataSource(url);
		// Registering the URL lets Robolectric's MediaPlayer and MediaMetadataRetriever report
		// millis as its length and return a blue frame at time 0.
		ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(millis, 0));
		ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION,
				String.valueOf(millis));
		Bitmap frame = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
		frame.eraseColor(Color.BLUE);
		ShadowMediaMetadataRetriever.addFrame(source, 0, frame);
		ok();
		if (callback != null)
			callback.OnApiState(200, url);
		return true;
	}

	/** The camera, if logged in and its owner (or, unless ownerOnly, a grantee); else null. */
	private static Camera usable(Camera c, boolean ownerOnly) {
		if (!loggedIn())
			return null;
		if (ownerOnly ? owns(c) : mayUse(c))
			return c;
		fail(23, "device not yours");
		return null;
	}

	private static Camera cameraOf(JDeviceBasic info) {
		return camera((String) ReflectionHelpers.getField(info, "strDeviceSN"));
	}

	/** The basic fields, and with details the token too; owner 0 own, 1 granted, 2 square. */
	private static void fill(JDeviceBasic info, Camera c, boolean details) {
		JRateSetting[] rates = new JRateSetting[RATE_VALUES.length];
		for (int i = 0; i < rates.length; i++) {
			rates[i] = new JRateSetting();
			ReflectionHelpers.setField(rates[i], "iRateValue", RATE_VALUES[i]);
			ReflectionHelpers.setField(rates[i], "strRateName", RATE_NAMES[i]);
		}
		ReflectionHelpers.setField(info, "iChannelNum", CHANNELS);
		ReflectionHelpers.setField(info, "iDeviceTypeId", DEVICE_TYPE);
		ReflectionHelpers.setField(info, "iDeviceStatus", 1);
		ReflectionHelpers.setField(info, "iDeviceOwner", owns(c) ? 0 : mayUse(c) ? 1 : 2);
		ReflectionHelpers.setField(info, "strAddTime", String.valueOf(c.added));
		ReflectionHelpers.setField(info, "strDeviceSN", c.serial);
		ReflectionHelpers.setField(info, "strDeviceAutoId", c.autoId);
		ReflectionHelpers.setField(info, "device_name", c.name);
		ReflectionHelpers.setField(info, "rate_count", rates.length);
		ReflectionHelpers.setField(info, "rates", rates);
		ReflectionHelpers.setField(info, "iGrantState", c.grant ? 1 : 0);
		ReflectionHelpers.setField(info, "iAlarmState", c.alarm ? 1 : 0);
		ReflectionHelpers.setField(info, "iLiveSwitch", c.privateMode ? 1 : 0);
		ReflectionHelpers.setField(info, "iSharedControllerSwitch", c.sharedSwitches[0]);
		ReflectionHelpers.setField(info, "iSharedPantiltSwitch", c.sharedSwitches[1]);
		ReflectionHelpers.setField(info, "iSharedIntercomSwitch", c.sharedSwitches[2]);
		ReflectionHelpers.setField(info, "iSharedZoomSwitch", c.sharedSwitches[3]);
		ReflectionHelpers.setField(info, "iViewCount", c.grantees.size());
		if (details)
			ReflectionHelpers.setField(info, "strToken", c.token);
	}

	private static void fillChannels(ArrayList<JChannelFullInfo> infoList, Camera c) {
		for (int i = 0; i < CHANNELS; i++) {
			JChannelFullInfo channel = new JChannelFullInfo();
			JRateSetting rate = new JRateSetting();
			// Every channel reports the first rate, HD, whatever cloudRate or a session chose.
			ReflectionHelpers.setField(rate, "iRateValue", RATE_VALUES[0]);
			ReflectionHelpers.setField(rate, "strRateName", RATE_NAMES[0]);
			ReflectionHelpers.setField(channel, "upload_rate", rate);
			ReflectionHelpers.setField(channel, "can_handoff_rate", 1);
			ReflectionHelpers.setField(channel, "iChannelId", i + 1);
			ReflectionHelpers.setField(channel, "strDeviceAutoId", c.autoId);
			ReflectionHelpers.setField(channel, "strChannelName", c.channelNames[i]);
			ReflectionHelpers.setField(channel, "iCurGrantNum", c.grantees.size());
			ReflectionHelpers.setField(channel, "iIsOnline", 1);
			if (c.cloudHolds(i + 1)) {
				ReflectionHelpers.setField(channel, "strCloudStartTime", String.valueOf(c.cloudStart));
				ReflectionHelpers.setField(channel, "strCloudEndTime", String.valueOf(c.cloudEnd()));
				ReflectionHelpers.setField(channel, "iCycle", CLOUD_CYCLE_DAYS);
			}
			infoList.add(channel);
		}
	}

	private static JAlarmSetting copy(JAlarmSetting from) {
		JAlarmSetting to = new JAlarmSetting();
		to.setSetId(from.getSetId());
		to.setType(from.getType());
		to.setCreateTime(from.getCreateTime());
		to.setUpdateTime(from.getUpdateTime());
		to.setStartTime(from.getStartTime());
		to.setEndTime(from.getEndTime());
		to.setUserId(from.getUserId());
		to.setInterval(from.getInterval());
		to.setDeviceAutoId(from.getDeviceAutoId());
		to.setChannelId(from.getChannelId());
		return to;
	}
}
