/*
 * Reads a boolean flag from the app's manifest meta-data; UcChannelTest shows it switching pay to
 * its offline form.
 */
package com.zennerel.sdk.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.zennerel.sdk.utils.Logger;

/**
 * Settings that the game app declares as meta-data in its manifest.
 */
public class MergeConfigs {

    private static final String OFFLINE_GAME = "MERGE_OFFLINE_GAME";

    public static boolean isOfflineGame(Context context) {
        try {
            // GET_META_DATA is needed, otherwise metaData is left null.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // No meta-data block and no MERGE_OFFLINE_GAME key both mean online.
            return info.metaData != null && info.metaData.getBoolean(OFFLINE_GAME, false);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup is logged and treated as online.
            Logger.error(e);
            return false;
        }
    }
}
