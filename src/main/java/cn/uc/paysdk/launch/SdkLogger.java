/*
 * Thin wrappers over android.util.Log at debug, warning and error levels, each taking the caller's
 * own tag.
 */
package cn.uc.paysdk.launch;

import android.util.Log;

public class SdkLogger {
	private SdkLogger() {
	}
	public static void d(String tag, String message) {
		Log.d(tag, message);
	}
	public static void w(String tag, String message) {
		Log.w(tag, message);
	}
	public static void e(String tag, String message) {
		Log.e(tag, message);
	}
}
