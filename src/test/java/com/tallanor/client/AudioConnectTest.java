package com.tallanor.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;

import com.tallanor.client.model.devicenetconfig.APConnect;
import com.tallanor.client.model.devicenetconfig.AudioConnect;
import com.tallanor.client.sdk.StringConvertSoundUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

/** Wi-Fi set-up by sound, and by AP. */
public class AudioConnectTest extends StandInTest {

	/** The frequency of tone i of the WAV, from its zero crossings. */
	private static int toneHz(byte[] wav, int i) {
		int crossings = 0;
		// Tone i begins after the 44-byte header, at i * 640 samples * 2 bytes.
		int first = 44 + i * StringConvertSoundUtils.TONE_SAMPLES * 2;
		short previous = 0;
		for (int s = 0; s < StringConvertSoundUtils.TONE_SAMPLES; s++) {
			// Rebuilds each little-endian sample: the low byte is masked to 0..255 and the high
			// byte keeps its sign when shifted.
			short sample = (short) ((wav[first + 2 * s] & 0xff) | (wav[first + 2 * s + 1] << 8));
			if (s > 0 && (previous < 0) != (sample < 0))
				crossings++;
			previous = sample;
		}
		// A sine crosses zero twice per cycle. 1800 Hz over 40 ms gives 144 crossings, and 144 *
		// 16000 / 2 / 640 = 1800, which is then rounded to the nearest 100 Hz.
		return Math.round(crossings * StringConvertSoundUtils.SAMPLE_RATE / 2f
				/ StringConvertSoundUtils.TONE_SAMPLES / 100) * 100;
	}

	@Test
	public void wifiBecomesTonesBetweenMarks() {
		byte[] wav = AudioConnect.getInstance().getAudioData("home", "pass1234");
		assertEquals("RIFF", new String(wav, 0, 4));
		assertEquals("WAVE", new String(wav, 8, 4));
		// The expected payload is each string's length followed by the string itself: "4home" +
		// "8pass1234".
		byte[] data = "4home8pass1234".getBytes();
		// 14 bytes give 2 + 28 = 30 tones, and 30 * 640 * 2 = 38400 bytes follow the header.
		assertEquals(44 + (2 + 2 * data.length) * StringConvertSoundUtils.TONE_SAMPLES * 2, wav.length);
		assertEquals(StringConvertSoundUtils.START_MARK_HZ, toneHz(wav, 0));
		for (int i = 0; i < data.length; i++) {
			assertEquals(1000 + ((data[i] >> 4) & 15) * 200, toneHz(wav, 1 + 2 * i));
			assertEquals(1000 + (data[i] & 15) * 200, toneHz(wav, 2 + 2 * i));
		}
		assertEquals(StringConvertSoundUtils.END_MARK_HZ, toneHz(wav, 1 + 2 * data.length));

		String ssid32 = "s".repeat(32);
		// 32 + 2 + 63 + 2 = 99 bytes fit within 128. A 100-character password makes 137 bytes,
		// which is too long, so the result is null.
		assertTrue(AudioConnect.getInstance().getAudioData(ssid32, "p".repeat(63)) != null);
		assertNull(AudioConnect.getInstance().getAudioData(ssid32, "p".repeat(100)));

		// The length prefix counts characters, not bytes: "café" counts as 4 even though é takes
		// more than one byte.
		byte[] utf8 = "5café2pw".getBytes();
		assertArrayEquals(StringConvertSoundUtils.getInstance().stringConvertSound(utf8, utf8.length),
				AudioConnect.getInstance().getAudioData("café", "pw"));
	}

	@Test
	public void soundIsWrittenAndPlayed() throws Exception {
		// The sound is expected in the temp directory, and the check below confirms that nothing
		// was written to external storage.
		File wav = new File(System.getProperty("java.io.tmpdir"), "tallanorSDKPcmAudio.wav");
		// Registers a 2000 ms duration for that path so the shadow player can prepare and finish
		// the file.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.getAbsolutePath()),
				new ShadowMediaPlayer.MediaInfo(2000, 0));
		assertTrue(AudioConnect.getInstance().sendAudioData("home", "pass1234"));
		assertTrue(Arrays.equals(AudioConnect.getInstance().getAudioData("home", "pass1234"),
				Files.readAllBytes(wav.toPath())));
		assertFalse(new File(Environment.getExternalStorageDirectory(), wav.getName()).exists());
		MediaPlayer first = ReflectionHelpers.getField(AudioConnect.getInstance(), "mediaPlayer");
		// A second send must release the first player, leaving it in END, before a new player
		// takes its place.
		assertTrue(AudioConnect.getInstance().sendAudioData("home", "pass1234"));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		MediaPlayer second = ReflectionHelpers.getField(AudioConnect.getInstance(), "mediaPlayer");
		// Running the main looper 3 s, past the 2 s clip, lets the second player finish and reach
		// END.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
		// A 200-character password overflows the 128-byte limit, so the send fails.
		assertFalse(AudioConnect.getInstance().sendAudioData("home", "p".repeat(200)));
	}

	@Test
	public void apModeIsNotImplemented() {
		assertFalse(APConnect.getInstance().ap("home", "pass1234"));
	}
}
