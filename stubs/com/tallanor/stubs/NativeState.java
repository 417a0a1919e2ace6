package com.tallanor.stubs;

import com.tallanor.client.sdk.AYClientSDKCallBack;
import com.tallanor.client.sdk.JAlarmSetting;

import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Stand-in, for tests only: the state of the native library AYClient_SDK_Android, which cannot
 * be had, shared by the shadows of JAYWebSDK and JAYNetSDK (one library: one callback, one last
 * error). Accounts, devices and sessions live in memory; nothing connects anywhere. Tests call
 * reset() first, since the sandbox keeps static state between tests.
 */
public class NativeState {

	public static final String VERSION = "stand-in 1.0";
	/** Plain constant properties of every stand-in camera. */
	public static final int CHANNELS = 2;
	public static final int DEVICE_TYPE = 3;
	public static final int[] RATE_VALUES = {700, 300};
	public static final String[] RATE_NAMES = {"HD", "SD"};
	public static final int CLOUD_CYCLE_DAYS = 7;
	/** The camera records the first RECORD_SECONDS of every hour on its card. */
	public static final int RECORD_SECONDS = 600;

	public static class Account {
		public String password;
		public String nickname = "";
		public final long registered = now();
		public final List<String> pushMessages = new ArrayList<>();

		Account(String password) {
			this.password = password;
		}
	}

	public static class Camera {
		public final String serial;
		public final String autoId;
		public final String token = randomToken();
		public final long added = now();
		public String owner;
		public String name;
		public final String[] channelNames = new String[CHANNELS];
		public boolean grant;
		public final LinkedHashSet<String> grantees = new LinkedHashSet<>();
		public boolean isPublic;
		public boolean alarm;
		public boolean privateMode;
		/** controller, pan-tilt, intercom, zoom */
		public final int[] sharedSwitches = new int[4];
		public long cloudStart = -1;
		public int cloudChannel;
		public int cloudRate;
		public final List<JAlarmSetting> alarms = new ArrayList<>();
		public int pan, tilt, zoom;
		public boolean audio;
		public final List<String> received = new ArrayList<>();
		public int spokenBytes;

		Camera(String serial, String autoId) {
			this.serial = serial;
			this.autoId = autoId;
		}

		public long cloudEnd() {
			return cloudStart + CLOUD_CYCLE_DAYS * 86400L;
		}

		/** Storage is on for this channel alone. */
		public boolean cloudHolds(int channel) {
			return cloudStart >= 0 && cloudChannel == channel;
		}

		/** The cloud holds video from cloudStart up to now, never later, within one cycle. */
		public long cloudUntil() {
			return Math.min(now(), cloudEnd());
		}
	}

	public static class Session {
		public boolean playing;
		public boolean active;
		public boolean paused;
		public int volume;
		public long position;
		public int rate;
		public FileOutputStream record;
		public long recordStart;
	}

	public static AYClientSDKCallBack callback;
	public static int lastErrorCode;
	public static String lastErrorDesc;
	public static boolean inited;
	public static String oemKey, language, companyMode;
	public static int phoneType, osType;
	public static String user;
	public static String loginToken;
	public static String netUser;
	public static boolean discovering;
	public static final Map<String, Account> accounts = new HashMap<>();
	public static final Map<String, String> regCodes = new HashMap<>();
	public static final Map<String, Camera> cameras = new LinkedHashMap<>();
	public static final Map<String, Session> sessions = new HashMap<>();
	private static int nextAutoId;
	private static int nextAlarmId;
	private static final SecureRandom random = new SecureRandom();

	public static void reset() {
		callback = null;
		lastErrorCode = 0;
		lastErrorDesc = "";
		inited = false;
		oemKey = language = companyMode = null;
		phoneType = osType = 0;
		user = loginToken = netUser = null;
		discovering = false;
		accounts.clear();
		regCodes.clear();
		cameras.clear();
		sessions.clear();
		nextAutoId = 1000;
		nextAlarmId = 1;
	}

	public static boolean ok() {
		lastErrorCode = 0;
		lastErrorDesc = "";
		return true;
	}

	public static boolean fail(int code, String desc) {
		lastErrorCode = code;
		lastErrorDesc = desc;
		return false;
	}

	public static boolean initialised() {
		return inited || fail(1, "SDK not initialised");
	}

	/** Init and a login, by account or by id alone. */
	public static boolean loggedIn() {
		return initialised() && (user != null || fail(2, "not logged in"));
	}

	public static Account account() {
		return user == null ? null : accounts.get(user);
	}

	public static String decode(String text) {
		if (text == null)
			return null;
		try {
			return URLDecoder.decode(text, "utf-8");
		} catch (UnsupportedEncodingException e) {
			return text;
		}
	}

	public static boolean empty(String text) {
		return text == null || text.isEmpty();
	}

	/** A camera by serial or auto id, or null. */
	public static Camera camera(String id) {
		for (Camera c : cameras.values()) {
			if (c.serial.equals(id) || c.autoId.equals(id))
				return c;
		}
		return null;
	}

	public static Camera newCamera(String serial) {
		Camera c = new Camera(serial, String.valueOf(nextAutoId++));
		cameras.put(serial, c);
		return c;
	}

	public static String nextAlarmId() {
		return String.valueOf(nextAlarmId++);
	}

	public static boolean owns(Camera c) {
		return c != null && user != null && user.equals(c.owner);
	}

	public static boolean mayUse(Camera c) {
		return owns(c) || (c != null && c.grantees.contains(user));
	}

	public static String randomCode() {
		return String.format("%06d", random.nextInt(1000000));
	}

	public static String randomToken() {
		return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
	}

	public static long now() {
		return System.currentTimeMillis() / 1000;
	}

	public static void status(int type, String msg) {
		if (callback != null)
			callback.OnStatusMsg(type, msg);
	}
}
