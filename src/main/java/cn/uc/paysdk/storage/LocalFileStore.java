/*
 * File helpers for the unpacked SDK: reading an entry.xml version through SdkVersionReader and
 * deleting a path through FileUtil.
 */
package cn.uc.paysdk.storage;

import cn.uc.paysdk.common.utils.FileUtil;
import cn.uc.paysdk.config.SdkVersionReader;

public class LocalFileStore {
	private LocalFileStore() {
	}
	// the version of an entry.xml, "" when it can't be read
	public static String readVersion(String path) {
		try {
			SdkVersionReader reader = new SdkVersionReader();
			reader.parse(path);
			return reader.getVersion();
		} catch (Exception e) {
			return "";
		}
	}
	public static void delete(String path) {
		FileUtil.delete(path);
	}
}
