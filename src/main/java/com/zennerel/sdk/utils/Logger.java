/*
 * Static logging under one tag, MergeSdk, at debug, info and error levels; the tests read the
 * channel's messages back by this tag.
 */
package com.zennerel.sdk.utils;

import android.util.Log;

public class Logger {

    private static final String TAG = "MergeSdk";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    /**
     * Passes the throwable itself so its stack trace is logged, with its toString as the message.
     */
    public static void error(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
