/*
 * Encodes 16-bit little-endian PCM to ADTS AAC by piping each Encoder call through a new external
 * ffmpeg process; Init must first set a positive rate, and Close clears it.
 */
package com.tallanor.stubs;

import com.tallanor.client.sdk.CAACEncoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in, for tests only: the AAC encoder of the native library AYClient_SDK_Android, which
 * cannot be had. Debian's ffmpeg does the encoding: 16-bit PCM in, ADTS AAC frames out.
 */
@Implements(CAACEncoder.class)
public class ShadowCAACEncoder {

	private long sampleRate;
	private int channels;

	@Implementation
	protected boolean Init(long inSampleRate, int inChannels) {
		if (inSampleRate <= 0 || inChannels <= 0)
			return false;
		sampleRate = inSampleRate;
		channels = inChannels;
		return true;
	}

	@Implementation
	protected byte[] Encoder(byte[] pcm) {
		if (sampleRate == 0 || pcm == null || pcm.length == 0)
			return null;
		try {
			Process ffmpeg = new ProcessBuilder("ffmpeg", "-loglevel", "error", "-f", "s16le",
					"-ar", String.valueOf(sampleRate), "-ac", String.valueOf(channels), "-i", "pipe:0",
					"-c:a", "aac", "-f", "adts", "pipe:1").redirectError(ProcessBuilder.Redirect.DISCARD).start();
			Thread feeder = new Thread(() -> {
				try (OutputStream in = ffmpeg.getOutputStream()) {
					in.write(pcm);
				} catch (IOException ignored) {
					// ffmpeg ended early; its exit code tells
				}
			});
			feeder.start();
			ByteArrayOutputStream frames = new ByteArrayOutputStream();
			try (InputStream out = ffmpeg.getInputStream()) {
				out.transferTo(frames);
			}
			feeder.join();
			return ffmpeg.waitFor() == 0 ? frames.toByteArray() : null;
		} catch (IOException e) {
			return null;
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return null;
		}
	}

	@Implementation
	protected boolean Close() {
		boolean open = sampleRate != 0;
		sampleRate = 0;
		return open;
	}
}
