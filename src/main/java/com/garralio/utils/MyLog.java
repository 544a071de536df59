package com.garralio.utils;

import android.util.Log;

public class MyLog {
	public static void d(String tag, String msg, int line) {
		Log.d(tag, "[line " + line + "] " + msg);
	}

	public static void e(String tag, String msg, int line) {
		Log.e(tag, "[line " + line + "] " + msg);
	}

	/**
	 * The line of the code that calls getLine.
	 */
	public static int getLine() {
		// Frame 0 is getLine itself, frame 1 its caller.
		return new Throwable().getStackTrace()[1].getLineNumber();
	}
}
