/*
 * Answers camera-side calls from the shared in-memory state: command 1 opens a session keyed by
 * serial and channel, and later commands act on it, while history and screenshot images are
 * generated here.
 */
package com.tallanor.stubs;

import static com.tallanor.stubs.NativeState.*;

import com.tallanor.client.sdk.AYClientSDKCallBack;
import com.tallanor.client.sdk.JAYSDKParam;
import com.tallanor.client.sdk.JCameraChannelInfo;
import com.tallanor.client.sdk.base.net.JAYNetSDK;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Stand-in, for tests only: the camera side of the native library AYClient_SDK_Android, which
 * cannot be had. Robolectric runs these methods in place of the native ones of JAYNetSDK; it
 * shares the callback, the last error and the cameras with ShadowJAYWebSDK through NativeState.
 */
@Implements(JAYNetSDK.class)
public class ShadowJAYNetSDK {

	@Implementation
	protected String GetVersion() {
		return VERSION;
	}

	@Implementation
	protected void SetCallBack(AYClientSDKCallBack cb) {
		callback = cb;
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
	protected String GetLastErrorDesc() {
		return lastErrorDesc;
	}

	@Implementation
	protected int GetLastErrorCode() {
		return lastErrorCode;
	}

	@Implementation
	protected boolean SetLoginUser(String accessToken) {
		if (!initialised())
			return false;
		if (empty(accessToken))
			return fail(10, "empty user");
		netUser = accessToken;
		return ok();
	}

	@Implementation
	protected boolean ControlCameraChannel(JCameraChannelInfo info, int command, JAYSDKParam param) {
		if (!initialised())
			return false;
		if (netUser == null)
			return fail(2, "not logged in");
		String serial = ReflectionHelpers.getField(info, "strDeviceId");
		int channel = ReflectionHelpers.getField(info, "iChannelIdx");
		Camera c = serial == null ? null : cameras.get(serial);
		if (c == null)
			return fail(26, "device offline or unknown");
		String key = serial + "#" + channel;
		// Commands 1 and 8198 need no open session; every other command fails with 40 until
		// command 1 has stored one under this key.
		if (command == 1)
			return start(c, channel, key, info, param);
		if (command == 8198)
			return history(c, channel, param, param.strPara1);
		Session s = sessions.get(key);
		if (s == null)
			return fail(40, "channel not started");
		switch (command) {
		case 2:
			s.playing = true;
			s.position = now();
			return playing(serial, channel);
		case 3:
			if (param.iPara3 == 0 && !c.cloudHolds(channel))
				return fail(29, "cloud storage is off");
			s.playing = true;
			s.position = param.iPara1;
			return playing(serial, channel);
		case 4:
			s.playing = false;
			return ok();
		case 5:
			return ptz(c, param.iPara1, param.iPara2);
		case 6:
			if (param.data_pata == null || param.iPara2 > param.data_pata.length)
				return fail(41, "no audio data");
			c.spokenBytes += param.iPara2;
			return ok();
		case 7:
			if (param.data_pata == null || param.iPara2 > param.data_pata.length)
				return fail(41, "no command data");
			c.received.add(new String(param.data_pata, 0, param.iPara2, StandardCharsets.UTF_8));
			return ok();
		case 8:
			c.received.add(decode(param.strPara1));
			return ok();
		case 9:
			return history(c, channel, param, c.token);
		case 4096:
			sessions.remove(key);
			return ok();
		case 8193: case 8194:
			s.active = command == 8193;
			return ok();
		case 8195: case 8196:
			s.paused = command == 8195;
			return ok();
		case 8197:
			if (param.iPara1 < 1 || param.iPara1 > 14)
				return fail(42, "volume is 1 to 14");
			s.volume = param.iPara1;
			return ok();
		default:
			return fail(43, "unknown channel command " + command);
		}
	}

	private boolean start(Camera c, int channel, String key, JCameraChannelInfo info, JAYSDKParam param) {
		status(AYClientSDKCallBack.MessageNum.AY_SESSION_START, c.serial);
		if (!c.token.equals(param.strPara1)) {
			status(AYClientSDKCallBack.MessageNum.AY_TOKEN_INVALID, c.serial);
			return fail(44, "wrong device token");
		}
		if (channel < 1 || channel > CHANNELS)
			return fail(27, "no channel " + channel);
		if (c.privateMode) {
			status(AYClientSDKCallBack.MessageNum.AY_SESSION_PRIVATE_MODE_OPEN, c.serial);
			return fail(45, "private mode is on");
		}
		Session s = new Session();
		s.rate = ReflectionHelpers.getField(info, "iUploadRate");
		sessions.put(key, s);
		status(AYClientSDKCallBack.MessageNum.AY_SESSION_LOGIN_DEVICE_SUCCESS, c.serial);
		return ok();
	}

	private static boolean playing(String serial, int channel) {
		// Play state is always reported with the fixed values 1 and 6 and a generated stream name.
		if (callback != null)
			callback.OnPlaystateChange(serial, channel, 1, 6, serial + "-" + channel + "-1-0");
		return ok();
	}

	/** PTZ directions of JAYSDKParam.Control_PTZ; the camera keeps its position and audio. */
	private static boolean ptz(Camera c, int direction, int step) {
		switch (direction) {
		case 1: c.tilt += step; break;
		case 2: c.tilt -= step; break;
		case 3: c.pan -= step; break;
		case 4: c.pan += step; break;
		case 5: c.zoom += step; break;
		case 6: c.zoom -= step; break;
		case 7: break;
		case 8: c.audio = true; break;
		case 9: c.audio = false; break;
		case 10: case 11: c.pan = c.tilt = c.zoom = 0; break;
		default: return fail(46, "unknown PTZ direction " + direction);
		}
		return ok();
	}

	/** The card holds the first RECORD_SECONDS of every hour; those inside the window are reported. */
	private static boolean history(Camera c, int channel, JAYSDKParam param, String token) {
		if (!c.token.equals(token))
			return fail(44, "wrong device token");
		long from = param.iPara1, to = param.iPara2;
		if (to <= from)
			return fail(31, "empty time window");
		List<int[]> clips = new ArrayList<>();
		// Each hour's first RECORD_SECONDS make one clip, cut to the window: from 3000 to 7500
		// gives 3600-4200 and 7200-7500.
		for (long hour = from - from % 3600; hour < to; hour += 3600) {
			long start = Math.max(hour, from), end = Math.min(hour + RECORD_SECONDS, to);
			if (start < end)
				clips.add(new int[] {(int) start, (int) end});
		}
		int[] starts = new int[clips.size()], ends = new int[clips.size()];
		for (int i = 0; i < starts.length; i++) {
			starts[i] = clips.get(i)[0];
			ends[i] = clips.get(i)[1];
		}
		ok();
		if (callback != null)
			callback.OnNvrHistoryList(c.serial, channel, 0, 1, starts, ends);
		return true;
	}

	@Implementation
	protected boolean sysCmd(int command) {
		if (!initialised())
			return false;
		switch (command) {
		case 2:
			discovering = true;
			for (String serial : new ArrayList<>(cameras.keySet())) {
				status(AYClientSDKCallBack.MessageNum.AY_DEVICE_DISCOVERY_REPORT, serial);
			}
			return ok();
		case 3:
			discovering = false;
			return ok();
		case 4:
			return ok();
		default:
			return fail(43, "unknown system command " + command);
		}
	}

	@Implementation
	protected boolean GetScreenShot(JCameraChannelInfo info, String imagePath) {
		Session s = session(info);
		if (s == null || !s.playing)
			return fail(47, "channel not playing");
		try (FileOutputStream out = new FileOutputStream(imagePath)) {
			out.write(frame(info));
		} catch (IOException e) {
			return fail(48, e.getMessage());
		}
		return ok();
	}

	/** A plain JPEG frame in a colour drawn from the camera and channel: two cameras differ. */
	private static byte[] frame(JCameraChannelInfo info) throws IOException {
		String key = ReflectionHelpers.getField(info, "strDeviceId") + "#" + ReflectionHelpers.getField(info, "iChannelIdx");
		BufferedImage frame = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = frame.createGraphics();
		// The colour is seeded from the key's hash, so a camera and channel always give the same
		// image.
		g.setColor(new java.awt.Color(new Random(key.hashCode()).nextInt(0x1000000)));
		g.fillRect(0, 0, 64, 36);
		g.dispose();
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		if (!ImageIO.write(frame, "jpg", jpeg))
			throw new IOException("no JPEG writer");
		return jpeg.toByteArray();
	}

	@Implementation
	protected boolean StartRecord(JCameraChannelInfo info, String recordPath) {
		Session s = session(info);
		if (s == null)
			return fail(40, "channel not started");
		try {
			s.record = new FileOutputStream(recordPath);
			s.recordStart = now();
		} catch (IOException e) {
			return fail(48, e.getMessage());
		}
		return ok();
	}

	@Implementation
	protected boolean StopRecord(JCameraChannelInfo info) {
		Session s = session(info);
		if (s == null || s.record == null)
			return fail(49, "not recording");
		try {
			// what the session showed: one frame of the channel a second, from start to stop
			byte[] frame = frame(info);
			// The same JPEG is written once per elapsed second, counting both ends, so stopping
			// within the start second writes one frame.
			for (long second = s.recordStart; second <= now(); second++)
				s.record.write(frame);
			s.record.close();
		} catch (IOException e) {
			return fail(48, e.getMessage());
		}
		s.record = null;
		return ok();
	}

	private static Session session(JCameraChannelInfo info) {
		if (!initialised())
			return null;
		String serial = ReflectionHelpers.getField(info, "strDeviceId");
		int channel = ReflectionHelpers.getField(info, "iChannelIdx");
		return sessions.get(serial + "#" + channel);
	}
}
