/*
 * Builds a complete in-memory WAV file from raw bytes. The file has a 44-byte header, then a 5000
 * Hz start mark, two 40 ms sine tones per input byte and a 6000 Hz end mark. stringConvertSound
 * sizes the array first, writeHeader fills the header, and writeTone appends tones in order,
 * returning the next offset to write at. The putX helpers write little-endian values, as WAV
 * requires.
 */
package com.tallanor.client.sdk;

/**
 * Turns bytes into sound for the Wi-Fi set-up by sound: a WAV file (16-bit mono PCM) holding a
 * start mark, one tone for each half byte (high half first) and an end mark.
 */
public class StringConvertSoundUtils {

	/**
	 * Used both in the header and in every sine step, so changing it changes the byte rate and the
	 * pitch calculation together.
	 */
	public static final int SAMPLE_RATE = 16000;
	/** Samples in one tone: 40 ms. */
	public static final int TONE_SAMPLES = SAMPLE_RATE / 25;
	/** Half byte n sounds at NIBBLE_BASE_HZ + n * NIBBLE_STEP_HZ, 1000 to 4000 Hz. */
	public static final int NIBBLE_BASE_HZ = 1000;
	/**
	 * The largest half byte, 15, gives 1000 + 15*200 = 4000 Hz. This stays below both marks, and
	 * 6000 Hz stays under half the sample rate (8000 Hz).
	 */
	public static final int NIBBLE_STEP_HZ = 200;
	public static final int START_MARK_HZ = 5000;
	public static final int END_MARK_HZ = 6000;
	/** Room for a 32-byte SSID and a 63-byte WPA password with their length headers. */
	public static final int MAX_DATA_LENGTH = 128;

	private static final int HEADER_LENGTH = 44;

	/**
	 * Returns the WAV bytes for the first length bytes of data, or null for null data or a length
	 * past MAX_DATA_LENGTH or past the data.
	 */
	public byte[] stringConvertSound(byte[] data, int length) {
		// A length of 0 passes this check and yields only the start and end marks.
		if (data == null || length > MAX_DATA_LENGTH || length > data.length)
			return null;
		// One start mark, two tones per byte and one end mark: 3 bytes give 2 + 6 = 8 tones.
		int tones = 2 + length * 2;
		// Each tone is 640 samples of 2 bytes each, so 8 tones take 8 * 640 * 2 = 10240 bytes.
		int dataBytes = tones * TONE_SAMPLES * 2;
		byte[] wav = new byte[HEADER_LENGTH + dataBytes];
		writeHeader(wav, dataBytes);

		int offset = HEADER_LENGTH;
		offset = writeTone(wav, offset, START_MARK_HZ);
		for (int i = 0; i < length; i++) {
			// The high half comes first, and masking after the shift keeps a negative byte's sign
			// bits out. 0x4A gives 1000 + 4*200 = 1800 Hz, then 1000 + 10*200 = 3000 Hz.
			offset = writeTone(wav, offset, NIBBLE_BASE_HZ + ((data[i] >> 4) & 0x0f) * NIBBLE_STEP_HZ);
			offset = writeTone(wav, offset, NIBBLE_BASE_HZ + (data[i] & 0x0f) * NIBBLE_STEP_HZ);
		}
		// The end mark fills the array exactly to its last byte, so the returned offset is not
		// needed.
		writeTone(wav, offset, END_MARK_HZ);
		return wav;
	}

	private int writeTone(byte[] wav, int offset, int frequency) {
		for (int i = 0; i < TONE_SAMPLES; i++) {
			// An amplitude of 16000 stays under the 16-bit limit of 32767. The phase restarts at
			// zero for every tone.
			short sample = (short) (Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE) * 16000);
			// The low byte goes first, giving little-endian 16-bit PCM.
			wav[offset++] = (byte) sample;
			wav[offset++] = (byte) (sample >> 8);
		}
		return offset;
	}

	private void writeHeader(byte[] wav, int dataBytes) {
		putAscii(wav, 0, "RIFF");
		// The RIFF size counts everything after this field: the 36 remaining header bytes plus the
		// data.
		putInt(wav, 4, 36 + dataBytes);
		putAscii(wav, 8, "WAVEfmt ");
		// fmt chunk size 16, then format 1 (PCM) and one channel.
		putInt(wav, 16, 16);
		putShort(wav, 20, 1);
		putShort(wav, 22, 1);
		putInt(wav, 24, SAMPLE_RATE);
		// Byte rate is 16000 samples per second * 2 bytes = 32000; block align 2 and 16 bits per
		// sample follow.
		putInt(wav, 28, SAMPLE_RATE * 2);
		putShort(wav, 32, 2);
		putShort(wav, 34, 16);
		putAscii(wav, 36, "data");
		putInt(wav, 40, dataBytes);
	}

	private void putAscii(byte[] wav, int offset, String text) {
		for (int i = 0; i < text.length(); i++) {
			wav[offset + i] = (byte) text.charAt(i);
		}
	}

	private void putInt(byte[] wav, int offset, int value) {
		// The low 16 bits go first, then the high 16 bits, which keeps the 32-bit value
		// little-endian.
		putShort(wav, offset, value);
		putShort(wav, offset + 2, value >> 16);
	}

	private void putShort(byte[] wav, int offset, int value) {
		wav[offset] = (byte) value;
		wav[offset + 1] = (byte) (value >> 8);
	}

	private StringConvertSoundUtils() {
	}

	private static final StringConvertSoundUtils mInstance = new StringConvertSoundUtils();

	public static StringConvertSoundUtils getInstance() {
		return mInstance;
	}
}
