/*
 * Sends messages to Android's debug log under the one tag that the tests read back.
 */
package com.ralrorix.kuzai.util;

import android.util.Log;

/**
 * Writes the library's messages to Android's log, all under one tag.
 */
public class Logger {
	/**
	 * FileAnimationTest finds logged messages by this tag, so changing it breaks that test.
	 */
	private static final String TAG = "kuzai";

	public static void log(String message) {
		Log.d(TAG, message);
	}
}
