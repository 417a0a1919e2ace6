/*
 * Static helpers that turn text into hashes or encoded text: MD5, SHA-1 and HMAC-SHA1 each run
 * over the UTF-8 bytes of the input, and their digests go through hex into lowercase text with two
 * digits per byte. urlencode does URL form encoding instead. The methods share no state and can be
 * called in any order.
 */
package com.tallanor.client.model;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 摘要与编码工具，结果为小写十六进制文本
 */
public class Encode {

	public static String md5(String data) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		return hex(MessageDigest.getInstance("MD5").digest(data.getBytes("utf-8")));
	}

	public static String sha1(String data) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		return hex(MessageDigest.getInstance("SHA-1").digest(data.getBytes("utf-8")));
	}

	public static String urlencode(String data) throws UnsupportedEncodingException {
		return URLEncoder.encode(data, "utf-8");
	}

	/**
	 * HMAC-SHA1 of data under key.
	 */
	public static String hash_hmac(String data, String key)
			throws NoSuchAlgorithmException, InvalidKeyException, UnsupportedEncodingException {
		Mac mac = Mac.getInstance("HmacSHA1");
		// The key's UTF-8 bytes become the HMAC key; init must come before doFinal, because a Mac
		// that was never initialised throws IllegalStateException.
		mac.init(new SecretKeySpec(key.getBytes("utf-8"), "HmacSHA1"));
		return hex(mac.doFinal(data.getBytes("utf-8")));
	}

	private static String hex(byte[] digest) {
		StringBuilder sb = new StringBuilder();
		for (byte b : digest) {
			// Masking with 0xff lifts a negative byte into 0..255, so the byte -1 prints as ff and
			// not as the sign-extended ffffffff.
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}
}
