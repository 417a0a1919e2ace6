/*
 * Static pass-throughs that hand a tag and a message straight to android.util.Log at info, warn,
 * debug or verbose level, with no filtering and no error level.
 */
package com.tallanor.client.model.tools;

import android.util.Log;

/**
 * 日志工具，转给 android.util.Log
 */
public class ILog {

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void w(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void v(String tag, String msg) {
		Log.v(tag, msg);
	}
}
