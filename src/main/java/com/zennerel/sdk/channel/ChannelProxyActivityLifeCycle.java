/*
 * Declares one abstract hook per Activity callback, each given the Activity, so a channel can
 * follow the host's lifecycle without being an Activity itself. The host calls them in Android's
 * order; the example runs create, start and resume, then pause, stop and destroy. The tests expect
 * a subclass to stop delivering channel events once onProxyDestroy has run.
 */
package com.zennerel.sdk.channel;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;

/**
 * Base of a channel's activity lifecycle. The host forwards its activity's callbacks here.
 */
public abstract class ChannelProxyActivityLifeCycle {

    public abstract void onProxyCreate(Activity activity);

    public abstract void onProxyStart(Activity activity);

    public abstract void onProxyRestart(Activity activity);

    public abstract void onProxyResume(Activity activity);

    public abstract void onProxyPause(Activity activity);

    public abstract void onProxyStop(Activity activity);

    public abstract void onProxyDestroy(Activity activity);

    public abstract void onProxyRestoreInstanceState(Activity activity, Bundle savedInstanceState, PersistableBundle persistentState);

    public abstract void onProxySaveInstanceState(Activity activity, Bundle outState);

    public abstract void onProxyNewIntent(Activity activity, Intent intent);

    public abstract void onProxyActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /**
     * permissions and grantResults are parallel arrays in the same order, as in
     * Activity.onRequestPermissionsResult.
     */
    public abstract void onProxyRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    public abstract void onProxyConfigurationChanged(Activity activity, Configuration newConfig);

    public abstract void onProxyWindowFocusChanged(Activity activity, boolean hasFocus);
}
