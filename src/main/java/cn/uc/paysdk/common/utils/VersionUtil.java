package cn.uc.paysdk.common.utils;

public class VersionUtil {
	private VersionUtil() {
	}
	// compares dotted numeric versions part by part: above 0 when a is newer, 0 when equal
	public static int versionCompare(String a, String b) {
		String[] as = a.split("\\.");
		String[] bs = b.split("\\.");
		// Runs to the longer length and counts a missing or empty part as 0, so 7.0 equals 7.0.0.
		for (int i = 0; i < Math.max(as.length, bs.length); i++) {
			int result = Integer.compare(part(as, i), part(bs, i));
			if (result != 0) {
				return result;
			}
		}
		return 0;
	}
	private static int part(String[] parts, int i) {
		return i < parts.length && !parts[i].isEmpty() ? Integer.parseInt(parts[i]) : 0;
	}
}
