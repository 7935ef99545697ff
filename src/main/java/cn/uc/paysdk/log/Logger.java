/*
 * Logs a failed pay task as a warning under the PayTask tag, in the form "<taskId> fail: <title>
 * <message>".
 */
package cn.uc.paysdk.log;

import android.util.Log;

public class Logger {
	private Logger() {
	}
	public static void markFail(String taskId, String title, String message) {
		Log.w("PayTask", taskId + " fail: " + title + " " + message);
	}
}
