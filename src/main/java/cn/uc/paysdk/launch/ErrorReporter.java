/*
 * Writes an error report as one error-level log line under the ErrorReporter tag, with fields
 * joined by spaces and the last three labelled sdk:, version: and ci:.
 */
package cn.uc.paysdk.launch;

import android.util.Log;

public class ErrorReporter {
	private ErrorReporter() {
	}
	public static void report(String module, String code, String message,
			String description, String sdkVersion, String version, String ci) {
		Log.e("ErrorReporter", module + " " + code + " " + message + " "
				+ description + " sdk:" + sdkVersion + " version:" + version
				+ " ci:" + ci);
	}
}
