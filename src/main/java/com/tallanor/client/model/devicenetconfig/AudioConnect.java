package com.tallanor.client.model.devicenetconfig;

import android.media.MediaPlayer;

import com.tallanor.client.model.tools.ILog;
import com.tallanor.client.sdk.StringConvertSoundUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 声波配设备网络
 *
 */
public class AudioConnect {
	private static final String TAG = "__AudioConnect";
	
	//临时音频文件名
	private String filename = "tallanorSDKPcmAudio.wav";
	private MediaPlayer mediaPlayer = null;

	//构建声音控制数据区
	public byte[] getAudioData(final String wifiSSID, final String wifiPassword) 
	{
		// Both arguments must be non-null, since getBytes() is called before anything else checks
		// them. The headers count the bytes that are sent, not the characters.
		int ssidLength = wifiSSID.getBytes().length;
		int passLength = wifiPassword.getBytes().length;
		
		String voiceStr = "";
		
		// Each field is preceded by its length header, e.g. ssid "home" gives "4home".
		voiceStr += getStringByLength(ssidLength);
		voiceStr += wifiSSID;
		
		voiceStr += getStringByLength(passLength);
		voiceStr += wifiPassword;
		
		byte[] senddata = voiceStr.getBytes();
		return StringConvertSoundUtils.getInstance().stringConvertSound(senddata,senddata.length);
	}
	
	/**
	  * 将Wifi信息转为声波写入临时wav文件并播放
	  */
	public boolean sendAudioData(final String wifiSSID, final String wifiPassword) 
	{
		byte[] wavdata = getAudioData(wifiSSID,wifiPassword);
		// A null result from the converter means no audio was built, and the method returns false.
		if(wavdata != null)
		{
			try 
			{
				// A player left from an earlier call is freed before the next one is made.
				if (mediaPlayer != null) {
					mediaPlayer.release();
					mediaPlayer = null;
				}
				// The app's own temporary folder, which other apps cannot read.
				File tempWav = new File(System.getProperty("java.io.tmpdir"), filename);
				// The old file is removed so each call writes fresh audio.
				tempWav.delete();
				ILog.i(TAG, "sbtemp.wav is exists:" + tempWav.exists() + "");
				if (!tempWav.exists()) {
					tempWav.createNewFile();
				}
				FileOutputStream fos = new FileOutputStream(tempWav);
				fos.write(wavdata);
				fos.flush();
				fos.close();
				mediaPlayer = new MediaPlayer();
				mediaPlayer.reset();
				mediaPlayer.setDataSource(tempWav.getAbsolutePath());
				mediaPlayer.prepare();
				mediaPlayer.start();
				mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp) 
					{
						mediaPlayer.stop();
						mediaPlayer.release();
						mediaPlayer = null;
					}
				});	
				// True means playback has started, not that it has finished.
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				if (mediaPlayer != null) {
					mediaPlayer.release();
					mediaPlayer = null;
				}
			}
		}
		else
		{
			ILog.w(TAG, "wifi is too long or null");
		}
		return false;
	}
	//用于生成音频头
	private String getStringByLength(int length)
	{
		// Lengths under 10 become one digit; 10 and above become one character offset from 'W',
		// e.g. 10 gives 'a' and 12 gives 'c'.
		if(length  >= 10 )
		{
			 return String.valueOf((char)('W'+length));
		}
		else
		{
			return String.valueOf(length);
		}
	}
	
	//对外接口
	private static final AudioConnect mAudioConnect = new AudioConnect();
	
	public static AudioConnect getInstance()
	{
		return mAudioConnect;
	}

}
