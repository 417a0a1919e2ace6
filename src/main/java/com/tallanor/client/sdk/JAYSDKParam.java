/*
 * Carries the open string, integer, byte and Surface parameters passed with SDK calls, plus
 * constant sets for PTZ actions and seek modes.
 */
package com.tallanor.client.sdk;

import android.view.Surface;

/**
 * 接口额外参数类
 */
public class JAYSDKParam {
	public String strPara1;
	public String strPara2;
	public int iPara1 = 0;
	public int iPara2 = 0;
	/** 0播放，1失败 什么都不播放：2 */
	public int iPara3 = 0;
	public byte[] data_pata = null;
	public Surface sf;

	/**
	 * Codes 1 to 6 match the iPara2 directions listed for the PTZ channel command.
	 */
	public class Control_PTZ {
		public static final int MOVE_UP = 1;
		public static final int MOVE_DOWN = 2;
		public static final int MOVE_LEFT = 3;
		public static final int MOVE_RIGHT = 4;
		public static final int ZOOM_IN = 5;
		public static final int ZOOM_OUT = 6;
		public static final int STOP = 7;
		public static final int OPEN_AUDIO = 8;
		public static final int CLOSE_AUDIO = 9;
		public static final int RESET = 10;
		public static final int REBOOT = 11;
	}

	/**
	 * Values for iPara1 of the seek-and-play command: 1 searches key frames automatically, 2 seeks
	 * by dragging.
	 */
	public class SeekAndPlay {
		public static final int AUTO_SEEK = 1;
		public static final int DRAG_SEEK = 2;
	}
}
