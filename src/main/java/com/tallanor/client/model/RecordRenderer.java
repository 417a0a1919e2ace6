package com.tallanor.client.model;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;

import com.tallanor.client.sdk.CAACEncoder;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Runs on its own thread. It records mono 16-bit PCM at 8000 Hz, encodes it to AAC until stopped
 * or cancelled, and then posts the result to mHandler.
 */
public class RecordRenderer implements Runnable {

	/**
	 * 音频采样频率
	 */
	private static final int SAMPLERATE_IN_HZ = 8000;
	/**
	 * 音频采样通道
	 */
	private static final int CHANNEL_CONFIG = 1;
	/**
	 * 音频采样来源
	 */
	private static final int AUDIO_SOURCE = MediaRecorder.AudioSource.MIC;
	/**
	 * 音频采样格式
	 */
	private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;

	/**
	 * 录音状态
	 */
	private volatile boolean mIsRecord = false;
	/**
	 * 取消录音
	 */
	private volatile boolean mIsCannel = false;

	/**
	 * 录音循环是否已真正退出
	 */
	private volatile boolean mIsRealExit = true;

	private AudioRecord mAudioRecord;
	private int mBufferSize;
	
	private OnAudioRecordListener mListener;

	private CAACEncoder mCaacEncoder;

	public RecordRenderer(OnAudioRecordListener listener) {
		this.mListener = listener;
		mCaacEncoder = new CAACEncoder();
	}

	/**
	 * 创建一个录音对象
	 */
	private void create() {
		try {
			mBufferSize = AudioRecord.getMinBufferSize(SAMPLERATE_IN_HZ, CHANNEL_CONFIG, AUDIO_FORMAT);
			// The buffer is ENCODER_LENGTH bytes: 2048 bytes = 1024 samples = 128 ms at 8000 Hz.
			mAudioRecord = new AudioRecord(AUDIO_SOURCE, SAMPLERATE_IN_HZ, CHANNEL_CONFIG, AUDIO_FORMAT,
					ENCODER_LENGTH);

		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}

	public boolean isRealExit() {
		return mIsRealExit;
	}

	/**
	 * 停止录音
	 */
	public void stopRecord() {
		if (mAudioRecord != null) {
			try {
				mAudioRecord.stop();
			} catch (Exception e) {
				// The record loop exits on its next pass; the next run clears the flag.
				isHardwareException = true;
				e.printStackTrace();
			}
		}
		mIsRecord = false;
	}

	/**
	 * 取消录音
	 */
	public void cannelRecord() {
		mIsCannel = true;
	}

	private boolean isEmpty(byte[] data) {
		return data == null || data.length == 0;
	}

	/**
	 * 录音并编码为AAC，结束后通过Handler发送得到的录音数据
	 */
	private void startRecord() {
		create();// 创建一个录音对象
		byte[] totalData = null;
		mIsRecord = true;
		mIsCannel = false;
		mIsRealExit = false;
		isHardwareException = false;
		byte[] decodeData = null;

		try {
			mAudioRecord.startRecording();
			mCaacEncoder.Init(SAMPLERATE_IN_HZ, AUDIO_SOURCE);
		} catch (Exception e) {
			e.printStackTrace();
			// Nothing was recorded: the recorder and the encoder are freed here, as at the end.
			if (mAudioRecord != null)
				mAudioRecord.release();
			mAudioRecord = null;
			mCaacEncoder.Close();
			mIsRealExit = true;
			return;
		}
		byte[] total_audioData = new byte[ENCODER_LENGTH];
		byte[] item_audioData = new byte[ENCODER_LENGTH];

		// 2048 / 2048 = 1, so each read is encoded as a single chunk.
		int length = total_audioData.length / ENCODER_LENGTH, count;
		int i = 0;
		while (true) {

			if (isHardwareException) {
				break;
			}
			count = mAudioRecord.read(total_audioData, 0, ENCODER_LENGTH);// 读取录音数据

			// Only the bytes that this read returned are encoded; a read of nothing encodes nothing.
			item_audioData = new byte[Math.max(count, 0)];
			for (i = 0; i < length && count > 0; i++) {
				System.arraycopy(total_audioData, i * ENCODER_LENGTH, item_audioData, 0, count);
				totalData = encoder(totalData, decodeData, item_audioData);
			}

			// After stopRecord, reads continue until one returns nothing, so buffered audio is
			// still encoded.
			if (count <= 0 && !mIsRecord)
				break;
			// Cancelling ends the loop after the current chunk.
			if (mIsCannel)
				break;

		}

		// A cancelled recording delivers nothing. An uncancelled one may deliver null if no chunk
		// produced output.
		if (!mIsCannel) {
			Message message = mHandler.obtainMessage();
			message.what = RECORD_FINISH;
			message.obj = totalData;
			mHandler.sendMessage(message);
		}

		 // Kept in the app's own temporary folder, which other apps cannot read. Write failures,
		 // including null data, are only printed, and the file is closed either way.
		 try (FileOutputStream fout = new FileOutputStream(new File(System.getProperty("java.io.tmpdir"), "speak.aac"))) {
         	fout.write(totalData);
         } catch (Exception e) {
        	 e.printStackTrace();
         }

		// 释放录音对象
		try {
			mAudioRecord.release();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			mCaacEncoder.Close();
			mAudioRecord = null;

		}
		// isRealExit becomes true after release: here, or where the start step fails.
		mIsRealExit = true;
	}

	@Override
	public void run() {
		startRecord();
	}

	private volatile boolean isHardwareException = false;

	private final int RECORD_FINISH = 1;

	/**
	 * Handler
	 */
	public Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {

			// Any queued message with the same code is discarded.
			mHandler.removeMessages(msg.what);

			switch (msg.what) {
			case RECORD_FINISH:
				if (mListener != null) {
					mListener.onAudioRecord((byte[]) msg.obj);
				}
				break;

			}
		}
	};

	public interface OnAudioRecordListener {
		public void onAudioRecord(byte[] data);
	}

	private static final int HANDLER_FLAG_SEND = 1;
	private static final int ENCODER_LENGTH = 2048/* AAC */;

	/**
	 * Appends the encoder output for one chunk to totalData and returns the new array. The
	 * decodeData argument is ignored and overwritten. Empty output leaves totalData unchanged. For
	 * example, 300 bytes plus 250 bytes gives a new 550-byte array.
	 */
	private byte[] encoder(byte[] totalData, byte[] decodeData, byte[] audioData) {

		decodeData = mCaacEncoder.Encoder(audioData);

		if (isEmpty(totalData)) {
			totalData = decodeData;
		} else {
			if (!isEmpty(decodeData)) {
				byte[] temp = new byte[totalData.length + decodeData.length];
				System.arraycopy(totalData, 0, temp, 0, totalData.length);
				System.arraycopy(decodeData, 0, temp, totalData.length, decodeData.length);
				totalData = temp;
			}
		}
		return totalData;
	}

}
