/*
 * Wraps android.util.Log so that debug and error messages are written only when BuildConfig.DEBUG
 * is true; release builds log nothing.
 */
package vumt.app.hocchu.utils;

import android.util.Log;

import vumt.app.hocchu.BuildConfig;

/**
 * Logs only in debug builds.
 */
public class UCLog {
	public static void d(String tag, String msg) {
		if (BuildConfig.DEBUG) Log.d(tag, msg);
	}

	public static void e(String tag, String msg) {
		if (BuildConfig.DEBUG) Log.e(tag, msg);
	}
}
