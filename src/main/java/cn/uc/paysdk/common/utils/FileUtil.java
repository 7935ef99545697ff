/*
 * Deletes a path depth first, so a caller can pass a file or a whole folder without checking which
 * it is.
 */
package cn.uc.paysdk.common.utils;

import java.io.File;

public class FileUtil {
	private FileUtil() {
	}
	// deletes a file, or a folder with all it holds
	public static void delete(String path) {
		delete(new File(path));
	}
	private static void delete(File file) {
		// listFiles gives null for a plain file or a missing path, so the loop runs only for
		// folders.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		// Children go first because File.delete fails on a folder that is not empty; the boolean
		// it returns is dropped.
		file.delete();
	}
}
