/*
 * Stateless static conversions from bytes to text: UTF-8 decoding, hex with a chosen separator,
 * and a bit string of each character's single-byte form.
 */
package com.tallanor.client.model.tools;

import java.nio.charset.StandardCharsets;

/**
 * 数据转换工具
 */
public class Transform {

	/**
	 * UTF-8 text of the bytes; null gives "".
	 */
	public static String Bytes2String(byte[] data) {
		if (data == null)
			return "";
		return new String(data, StandardCharsets.UTF_8);
	}

	/**
	 * Each byte as two hex digits, joined by separator.
	 */
	public static String Bytes2HexString(String separator, byte[] data) {
		StringBuilder sb = new StringBuilder();
		// Null data throws here; empty data gives "". The separator goes only between bytes, so
		// {0x0A, 0xFF} with ":" gives "0A:FF".
		for (int i = 0; i < data.length; i++) {
			if (i > 0)
				sb.append(separator);
			sb.append(String.format("%02X", data[i] & 0xff));
		}
		return sb.toString();
	}

	/**
	 * Each character of data is one byte (ISO-8859-1), written as eight '0'/'1', high bit first.
	 */
	public static String Bytes2BitsString(String data) {
		StringBuilder sb = new StringBuilder();
		// ISO-8859-1 maps characters 0 to 255 to one byte each; characters above 255 cannot be
		// mapped and are replaced. "A" (0x41) gives 01000001.
		for (byte b : data.getBytes(StandardCharsets.ISO_8859_1)) {
			for (int bit = 7; bit >= 0; bit--) {
				sb.append(((b >> bit) & 1) == 1 ? '1' : '0');
			}
		}
		return sb.toString();
	}
}
