/*
 * Drives ClientModel through live and recorded play, pan-tilt-zoom, audio, talk, raw commands,
 * snapshots, recordings, discovery and the AYNetSDKModel facade. It checks the results in
 * NativeState and in what StandInTest's callback keeps. Each test first owns CAM through
 * ownCamera, which logs in and makes CAM the current device. Most tests then pick channel 1 and
 * start a session, kept in NativeState.sessions under the key serial#channel. Status messages of
 * type 121 mark session starts, so counting them shows whether a call reuses an open session or
 * opens another.
 */
package com.tallanor.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.SurfaceView;

import com.tallanor.client.model.RecordRenderer;
import com.tallanor.client.sdk.AYNetSDKModel;
import com.tallanor.client.sdk.CAACEncoder;
import com.tallanor.client.sdk.JAYSDKParam;
import com.tallanor.client.sdk.JHistory;
import com.tallanor.stubs.NativeState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Live and recorded video, PTZ, talk, commands, files, discovery, the lower facades. */
public class PlayTest extends StandInTest {

	private static final String CAM = "CAM-0000000001";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Only messages whose text starts with "121:" count. Every other status type shares the same
	 * list and is skipped.
	 */
	private long sessionStarts() {
		return messages.stream().filter(m -> m.startsWith("121:")).count();
	}

	@Test
	public void liveVideoWithRatesAndPlayerControls() {
		ownCamera("ann@example.com", CAM);
		SurfaceView view = new SurfaceView(RuntimeEnvironment.getApplication());
		client.SetSurface(view);
		client.SetChannelNum(1);
		// The no-argument LiveAndPlay plays the channel set by SetChannelNum on the view from
		// SetSurface. The callback sees one play-state change.
		assertTrue(client.LiveAndPlay());
		assertEquals(1, playStates);
		// Index 2 lies outside RATE_VALUES {700, 300}, so it gives 5007. Index 1 picks 300, which
		// the session then records.
		assertFalse(client.ChanageRate(2, view.getHolder().getSurface()));
		assertEquals(5007, client.mLastErrorCode);
		assertTrue(client.ChanageRate(1, view.getHolder().getSurface()));
		assertEquals(300, NativeState.sessions.get(CAM + "#1").rate);
		assertTrue(client.LiveAndPlay_ChangeRate(2, 700));
		assertTrue(client.PausePlay());
		assertTrue(client.ResumePlay());
		assertTrue(client.SetSoundVolume(8));
		assertFalse(client.SetSoundVolume(15));
		assertTrue(client.ActivePlayer(view.getHolder().getSurface()));
		assertTrue(client.DisActivePlayer());
		assertTrue(client.StopPlay());
		assertTrue(client.Quit());
		// After Quit no session is left, so pausing fails.
		assertFalse(client.PausePlay());
	}

	@Test
	public void privateModeRefusesLiveVideo() {
		ownCamera("ann@example.com", CAM);
		// Private mode on the current camera stops live play before any session exists, so there
		// is no CAM#1 entry.
		assertTrue(client.EnablePrivateModel(1));
		assertFalse(client.LiveAndPlay(1));
		assertFalse(NativeState.sessions.containsKey(CAM + "#1"));
	}

	@Test
	public void recordedVideoOnTheDeviceAndInTheCloud() {
		ownCamera("ann@example.com", CAM);
		// Turns on cloud storage for channel 1 at 700. Only that channel is held in the cloud.
		assertTrue(client.EnableCloudStorage(1, 700));
		client.SetChannelNum(1);
		// Rounds down to a whole hour: 1_700_000_000 % 3600 is 800, so hour is 1_699_999_200. The
		// card has video from there for RECORD_SECONDS.
		int hour = 1_700_000_000 - 1_700_000_000 % 3600;
		assertTrue(client.SeekAndPlay(hour, true));
		// Seeking 60 s later within the same recording reuses the open session, so the start count
		// stays 1.
		assertTrue(client.SeekAndPlay(hour + 60));
		assertEquals(1, sessionStarts());
		// A seek by calendar date opens a second session. The three seeks together bring three
		// play-state changes.
		assertTrue(client.SeekAndPlay(2024, 1, 2, 3, 4, 5));
		assertEquals(2, sessionStarts());
		assertEquals(3, playStates);

		// A two-hour window holds two hourly clips, starting at hour and at hour + 3600, each
		// RECORD_SECONDS (600) long. The callback adds the starts and the ends as two arrays,
		// which ParseJHistory pairs.
		assertTrue(client.QueryNVRHistory(hour, hour + 7200));
		List<JHistory> clips = JHistory.ParseJHistory(history.get(0), history.get(1));
		assertEquals(2, clips.size());
		assertEquals(hour + 3600, clips.get(1).getStartTime());
		assertEquals(hour + 3600 + NativeState.RECORD_SECONDS, clips.get(1).getEndTime());

		// An empty device id is refused with 5008.
		assertFalse(client.QueryHistory("", 1, "t", hour, hour + 60));
		assertEquals(5008, client.mLastErrorCode);
	}

	@Test
	public void anotherDevicesHistoryNeedsItsToken() {
		ownCamera("ann@example.com", CAM);
		assertTrue(client.AddDevice("CAM-0000000002", "Yard"));
		// The second device is at index 1 because CAM was added first, and its own token is needed
		// to read its history.
		String token = client.queryDeviceToken(client.getMyDeviceList().get(1));
		assertFalse(client.QueryHistory("CAM-0000000002", 1, "wrong", 0, 3600));
		assertTrue(client.QueryHistory("CAM-0000000002", 1, token, 0, 3600));
		// The window 0 to 3600 holds one clip, the one that starts at 0.
		assertArrayEquals(new int[] {0}, history.get(0));
	}

	@Test
	public void panTiltZoomAndAudio() {
		ownCamera("ann@example.com", CAM);
		assertTrue(client.LiveAndPlay(1));
		// Up, right and zoom-in add their step and the opposite moves subtract it: tilt 2 - 1 = 1,
		// pan 3 - 1 = 2, zoom 4 - 1 = 3. StopAction leaves these totals as they are.
		assertTrue(client.MoveUp(2));
		assertTrue(client.MoveDown(1));
		assertTrue(client.MoveRight(3));
		assertTrue(client.MoveLeft(1));
		assertTrue(client.ZoomIn(4));
		assertTrue(client.ZoomOut(1));
		assertTrue(client.StopAction());
		assertTrue(client.OpenAudio());
		NativeState.Camera camera = NativeState.cameras.get(CAM);
		assertEquals(1, camera.tilt);
		assertEquals(2, camera.pan);
		assertEquals(3, camera.zoom);
		assertTrue(camera.audio);
		assertTrue(client.CloseAudio());
		assertFalse(camera.audio);
	}

	@Test
	public void talkRecordsEncodesAndSpeaks() throws Exception {
		ownCamera("ann@example.com", CAM);
		assertTrue(client.LiveAndPlay(1));
		List<byte[]> recorded = new ArrayList<>();
		// The renderer hands each encoded buffer to recorded and also writes it to speak.aac in
		// the temp folder, as the file comparison below shows.
		RecordRenderer renderer = new RecordRenderer(recorded::add);
		File saved = new File(System.getProperty("java.io.tmpdir"), "speak.aac");
		// Deletes the file first so that the comparison reads only what this test writes.
		saved.delete();
		byte[] chunk = new byte[2048];
		// The reader serves four chunks and then, on the fifth read, stops the renderer and
		// returns 0.
		int[] chunks = {4};
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
				if (chunks[0]-- <= 0) {
					renderer.stopRecord();
					return 0;
				}
				for (int i = 0; i < size / 2; i++) {
					// A 440 Hz tone at 8000 samples a second and amplitude 8000 fits within a
					// short. Each sample is written low byte first, both into the record buffer
					// and into chunk.
					short s = (short) (Math.sin(i * 2 * Math.PI * 440 / 8000) * 8000);
					data[offset + 2 * i] = chunk[2 * i] = (byte) s;
					data[offset + 2 * i + 1] = chunk[2 * i + 1] = (byte) (s >> 8);
				}
				return size;
			}
		});
		// join waits up to 60 s for the recording loop. Idling the main looper then runs any tasks
		// waiting there before the checks.
		Thread thread = new Thread(renderer);
		thread.start();
		thread.join(60000);
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAudioRecord.clearSource();

		byte[] aac = recorded.get(0);
		assertNotNull(aac);
		// An ADTS frame starts with a sync word: 0xFF, then a byte whose high nibble is 0xF.
		assertEquals(0xFF, aac[0] & 0xFF);
		assertEquals(0xF0, aac[1] & 0xF0);
		CAACEncoder encoder = new CAACEncoder();
		encoder.Init(8000, 1);
		// All four chunks hold the same tone, so the test expects the buffer to be four times one
		// chunk's encoded length.
		assertEquals(4 * encoder.Encoder(chunk).length, aac.length);
		assertArrayEquals(aac, Files.readAllBytes(saved.toPath()));
		assertTrue(client.Speak(aac, aac.length));
		assertEquals(aac.length, NativeState.cameras.get(CAM).spokenBytes);
		// Talk data above 128 KiB, here 131073 bytes, is refused with 5011.
		assertFalse(client.Speak(new byte[128 * 1024 + 1], 128 * 1024 + 1));
		assertEquals(5011, client.mLastErrorCode);
	}

	@Test
	public void textAndRawCommandsStartTheChannelFirst() {
		ownCamera("ann@example.com", CAM);
		client.SetChannelNum(5);
		// 19 is the byte length of the JSON text. Channel 5 is beyond the camera's two channels,
		// so the command fails.
		assertFalse(client.MachineCtrl("{\"control\":\"50011\"}".getBytes(), 19));
		client.SetChannelNum(1);
		assertTrue(client.MachineCtrl("{\"control\":\"50011\"}".getBytes(), 19));
		assertEquals(2, sessionStarts());
		assertTrue(client.Text("hello camera"));
		// The raw command and the text both reach the camera unchanged and in order.
		assertEquals(List.of("{\"control\":\"50011\"}", "hello camera"), NativeState.cameras.get(CAM).received);
		assertTrue(client.Quit());
		// After Quit the history query must open a session again, which raises the count to 3.
		assertTrue(client.QueryNVRHistory(0, 600));
		assertEquals(3, sessionStarts());
	}

	@Test
	public void snapshotAndRecordingFiles() throws Exception {
		ownCamera("ann@example.com", CAM);
		assertTrue(client.LiveAndPlay(1));
		File shot = new File(folder.getRoot(), "shots/now.jpg");
		// The shots folder does not exist yet, so GetScreenShot has to create it for the file to
		// be read back.
		assertTrue(client.GetScreenShot(shot.getPath()));
		byte[] jpeg = Files.readAllBytes(shot.toPath());
		// A JPEG starts with 0xFF 0xD8.
		assertEquals(0xFF, jpeg[0] & 0xFF);
		assertEquals(0xD8, jpeg[1] & 0xFF);

		// StopRecord with no recording running fails.
		assertFalse(client.StopRecord());
		File clip = new File(folder.getRoot(), "clip.mp4");
		assertTrue(client.StartRecord(clip.getPath()));
		assertTrue(clip.exists());
		assertTrue(client.StopRecord());
		assertTrue(clip.length() > 0);

		// Switching to a second camera must give a different frame, so the picture depends on the
		// device.
		assertTrue(client.AddDevice("CAM-0000000002", "Yard"));
		assertTrue(client.SetCurDevice(0, "CAM-0000000002"));
		assertTrue(client.LiveAndPlay(1));
		File other = new File(folder.getRoot(), "shots/other.jpg");
		assertTrue(client.GetScreenShot(other.getPath()));
		assertFalse(Arrays.equals(jpeg, Files.readAllBytes(other.toPath())));
	}

	@Test
	public void discoveryReportsKnownCameras() {
		ownCamera("ann@example.com", CAM);
		assertTrue(client.startDiscoveryDevice());
		// Discovery reports each known camera as a status message of type 320 carrying its serial.
		assertTrue(messages.contains("320:" + CAM));
		assertTrue(client.stopDiscoveryDevice());
		assertTrue(client.setNetworkChanged());
	}

	@Test
	public void netFacadeByIdChannelAndRate() throws Exception {
		ownCamera("ann@example.com", CAM);
		JAYSDKParam start = new JAYSDKParam();
		// The net facade takes the device token in strPara1 of the start parameters.
		start.strPara1 = client.queryDeviceToken(client.mCurDevice);
		assertTrue(AYNetSDKModel.ControlCameraChannel(CAM, 2, 700, AYNetSDKModel.CameraChannel_Control_Start, start));
		String shot = new File(folder.getRoot(), "net.jpg").getPath();
		// Starting the channel alone gives no picture. The screenshot succeeds only after
		// LiveAndPlay runs on the same serial, channel 2 and rate 700.
		assertFalse(AYNetSDKModel.getInstance().GetScreenShot(CAM, 2, 700, shot));
		assertTrue(AYNetSDKModel.ControlCameraChannel(CAM, 2, 700, AYNetSDKModel.CameraChannel_Control_LiveAndPlay,
				new JAYSDKParam()));
		assertTrue(AYNetSDKModel.getInstance().GetScreenShot(CAM, 2, 700, shot));
		assertTrue(AYNetSDKModel.getInstance().StartRecord(CAM, 2, 700, new File(folder.getRoot(), "net.mp4").getPath()));
		assertTrue(AYNetSDKModel.getInstance().StopRecord(CAM, 2, 700));
	}
}
