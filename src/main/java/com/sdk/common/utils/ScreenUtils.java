/*
 * Tells whether the context's current configuration is landscape; portrait and undefined
 * orientations both give false.
 */
package com.sdk.common.utils;

import android.content.Context;
import android.content.res.Configuration;

public class ScreenUtils {

    public static boolean isScreenLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
