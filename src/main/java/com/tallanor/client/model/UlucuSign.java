/*
 * Builds the signature string for a cloud history query on one DVR channel. queryCloudHistory
 * joins the query fields and a custom key with semicolons, takes an HMAC of that text keyed by
 * secretKey, and appends the Base64 of the custom key. It returns null if encoding throws.
 */
package com.tallanor.client.model;

import android.util.Base64;

import com.tallanor.client.model.tools.ILog;
import com.tallanor.client.model.tools.TimeModel;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class UlucuSign implements IUlucuSign {
	private String TAG = "__UlucuSign";
	/**
	 * Set by the app at run time (System properties), so that no secret is written into this code.
	 */
	private String secretId = System.getProperty("tallanor.sign.secretId", "YOUR_SECRET_ID");
	private String secretKey = System.getProperty("tallanor.sign.secretKey", "YOUR_SECRET_KEY");
	private String expires = String.valueOf(60 * 60 * 24);

	@Override
	public String queryCloudHistory(String dvr_id, int channel_id, String starttime, String endtime) {
		Random random = new Random();
		String time_s = TimeModel.getUTC2String();
		// nextInt(9999) gives 0 to 9998, so rand runs from 1000 to 10998 and may have four or five
		// digits.
		String rand = String.valueOf(random.nextInt(9999) + 1000);
		String customkey = secretId + ";" + expires + ";" + time_s + ";" + rand;
		String params_str = dvr_id + ";" + channel_id + ";" + starttime + ";" + endtime;
		String out_signature = params_str + ";" + customkey;
		try {
			out_signature = Encode.hash_hmac(out_signature, secretKey);
			// The result has the form hmac;Base64(secretId;86400;time;rand), so the custom key
			// travels, encoded, after the HMAC.
			out_signature = out_signature + ";" + Base64.encodeToString(customkey.getBytes(), Base64.NO_WRAP);
			return out_signature;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			ILog.i(TAG, "NoSuchAlgorithmException");
		}  catch (InvalidKeyException e) {
			e.printStackTrace();
			ILog.i(TAG, "InvalidKeyException");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			ILog.i(TAG, "UnsupportedEncodingException");
		}
		return null;
	}

}
