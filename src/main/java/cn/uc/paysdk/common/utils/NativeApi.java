/*
 * Builds the native library's path from the files folder, then libs, then libpaysdk.so, e.g.
 * <filesDir>/libs/libpaysdk.so.
 */
package cn.uc.paysdk.common.utils;

import android.content.Context;

import java.io.File;

public class NativeApi {
	private NativeApi() {
	}
	// the unpacked native library, kept beside UCPaySDK/ in the app's files folder
	public static String getSoFullPath(Context context) {
		return context.getFilesDir().getAbsolutePath() + File.separator + "libs"
				+ File.separator + "libpaysdk.so";
	}
}
