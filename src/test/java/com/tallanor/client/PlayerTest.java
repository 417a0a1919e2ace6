/*
 * Tests the two cloud players, one built on MediaPlayer and a SurfaceView and one on a VideoView,
 * and then NetPlayModel with PlayShow playing by id and token. cloudWindow owns CAM, turns on
 * cloud storage for channel 1 and returns a ten-minute window from now. The players then load
 * client.getM3u8Url(), which is checked through Robolectric's shadows. Results are 6000 for a
 * missing view, 6200 for a window or camera that cannot be played and 0 for success.
 */
package com.tallanor.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceView;
import android.widget.VideoView;

import com.tallanor.client.model.NetPlayModel;
import com.tallanor.client.model.PlayShow;
import com.tallanor.client.model.tools.TimeModel;
import com.tallanor.client.sdk.UlucuNativePlayer;
import com.tallanor.client.sdk.UlucuNativePlayerNew;
import com.tallanor.stubs.NativeState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

/** The cloud video players, and play by id and token. */
public class PlayerTest extends StandInTest {

	private static final String CAM = "CAM-0000000001";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Returns start and end as strings of UTC seconds, with end 600 later; seek takes them in that
	 * order.
	 */
	private String[] cloudWindow() {
		ownCamera("ann@example.com", CAM);
		assertTrue(client.EnableCloudStorage(1, 700));
		int now = TimeModel.getUTC();
		return new String[] {String.valueOf(now), String.valueOf(now + 600)};
	}

	@Test
	public void mediaPlayerPlaysTheCloudUrl() {
		String[] window = cloudWindow();
		UlucuNativePlayer player = UlucuNativePlayer.getInstance();
		assertEquals(6000, player.init(context, null));
		assertEquals(0, player.init(context, new SurfaceView(context)));
		// The field is read by reflection so the test can see that a second init ends the first
		// MediaPlayer and makes a new one.
		MediaPlayer first = ReflectionHelpers.getField(player, "mMediaPlayer");
		assertEquals(0, player.init(context, new SurfaceView(context)));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		// A start later than the end gives 6200.
		assertEquals(6200, player.seek(CAM, 1, window[1], window[0]));
		assertEquals(0, player.seek(CAM, 1, window[0], window[1]));
		MediaPlayer media = ReflectionHelpers.getField(player, "mMediaPlayer");
		// The player plays the same url that the client reports from getM3u8Url.
		assertEquals(DataSource.toDataSource(client.getM3u8Url()), shadowOf(media).getDataSource());
		player.resume();
		assertTrue(media.isPlaying());
		player.pause();
		assertFalse(media.isPlaying());
		player.resume();
		// quit releases the MediaPlayer, which leaves it in the END state.
		player.quit();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(media).getState());
	}

	@Test
	public void videoViewPlaysAndTakesAScreenShot() throws Exception {
		String[] window = cloudWindow();
		UlucuNativePlayerNew player = UlucuNativePlayerNew.getInstance();
		VideoView view = new VideoView(context);
		assertEquals(6000, player.init(context, null));
		assertEquals(0, player.init(view));
		// An id that matches no camera gives 6200.
		assertEquals(6200, player.seek("CAM-UNKNOWN-01", 1, window[0], window[1]));
		assertEquals(0, player.seek(CAM, 1, window[0], window[1]));
		assertEquals(client.getM3u8Url(), shadowOf(view).getVideoURIString());
		assertTrue(view.isPlaying());
		player.pause();
		assertFalse(view.isPlaying());
		player.resume();
		assertTrue(view.isPlaying());

		File png = new File(folder.getRoot(), "shots/frame.png");
		assertTrue(player.getScreenShot(png.getPath()));
		// Bytes 1 to 3 of a PNG signature read "PNG".
		assertEquals("PNG", new String(Files.readAllBytes(png.toPath()), 1, 3));
		assertEquals(0, player.playM3U8("http://localhost/live/" + CAM + ".m3u8"));
		player.quit();
		assertFalse(view.isPlaying());
	}

	@Test
	public void playByIdAndTokenAfterInit() {
		ownCamera("ann@example.com", CAM);
		String token = client.queryDeviceToken(client.mCurDevice);
		SurfaceView view = new SurfaceView(context);
		NetPlayModel net = NetPlayModel.getInstance();
		// livePlay fails before init. After init, a wrong token fails, and the device's own token
		// plays and marks CAM#1 as playing.
		assertFalse(net.livePlay("viewer-1", token, CAM, 1, 700, view));
		assertTrue(net.init("en"));
		assertFalse(net.livePlay("viewer-1", "wrong", CAM, 1, 700, view));
		assertTrue(net.livePlay("viewer-1", token, CAM, 1, 700, view));
		assertTrue(NativeState.sessions.get(CAM + "#1").playing);

		PlayShow show = PlayShow.getInstance();
		// PlayShow works on the same serial#channel session, setting active and then clearing it.
		assertTrue(show.activePlayer(CAM, 1, 700, view));
		assertTrue(NativeState.sessions.get(CAM + "#1").active);
		assertTrue(show.disActivePlayer(CAM, 1, 700));
		// quitPlay removes the session entirely.
		assertTrue(net.quitPlay(CAM, 1, 700, view));
		assertFalse(NativeState.sessions.containsKey(CAM + "#1"));
		show.resetPlayShow();
	}
}
