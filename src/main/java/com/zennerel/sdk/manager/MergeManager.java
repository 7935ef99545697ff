/*
 * Eager singleton holding the application context, from which it reads the app's label as the game
 * name.
 */
package com.zennerel.sdk.manager;

import android.content.Context;

/**
 * Holds the game app's context, which the host hands in once at start.
 */
public class MergeManager {

    private static final MergeManager instance = new MergeManager();

    public static MergeManager getInstance() {
        return instance;
    }

    private Context mContext;

    /**
     * Keeps the application context rather than the Activity passed in, so the stored reference
     * can outlive that Activity.
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    // The game's name is the app's label.
    public String getGameName() {
        // init must run first, or mContext is null; UcChannelTest expects this label as app_name
        // in offline pay.
        return mContext.getApplicationInfo().loadLabel(mContext.getPackageManager()).toString();
    }
}
