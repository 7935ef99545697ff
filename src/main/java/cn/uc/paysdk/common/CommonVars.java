/*
 * Mutable static strings shared by the pay code; both start empty until something assigns them.
 */
package cn.uc.paysdk.common;

public class CommonVars {
	// the bundled pay SDK's version, read from its entry.xml at start
	public static String SDK_VERSION = "";
	public static String GAME_SDK_CI = "";
}
