/*
 * Channel hooks that the proxy lifecycle base class invokes for each host activity event. Every
 * hook only writes a debug log line except onProxyDestroy, which also tells the UcUser singleton
 * to unregister its receiver for the destroyed activity. Nothing here keeps state of its own. Any
 * channel behaviour needed for other events has to be added in the matching hook.
 */
package com.zennerel.channel;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.zennerel.channel.uc.UcUser;
import com.zennerel.sdk.channel.ChannelProxyActivityLifeCycle;
import com.zennerel.sdk.utils.Logger;

public class ChannelActivityLifeCycle extends ChannelProxyActivityLifeCycle {
    @Override
    public void onProxyPause(Activity activity) {
        Logger.debug("Uc --> 调用渠道ActivityLifeCycle , onProxyPause");
    }

    @Override
    public void onProxyCreate(Activity activity) {
        Logger.debug("Uc --> 调用渠道ActivityLifeCycle , onProxyCreate");
    }

    @Override
    public void onProxyRestoreInstanceState(Activity activity, Bundle savedInstanceState, PersistableBundle persistentState) {
        Logger.debug("Uc --> 调用渠道ActivityLifeCycle , onProxyRestoreInstanceState");
    }

    @Override
    public void onProxyStart(Activity activity) {
        Logger.debug("Uc --> 调用渠道ActivityLifeCycle , onProxyStart");
    }

    @Override
    public void onProxyResume(Activity activity) {
        Logger.debug("Uc --> 调用渠道ActivityLifeCycle , onProxyResume");
    }

    @Override
    public void onProxySaveInstanceState(Activity activity, Bundle outState) {
        Logger.debug("Uc --> 调用渠道ActivityLifeCycle , onProxySaveInstanceState");
    }

    @Override
    public void onProxyStop(Activity activity) {
        Logger.debug("Uc --> 调用渠道ActivityLifeCycle , onProxyStop");
    }

    @Override
    public void onProxyDestroy(Activity activity) {
        Logger.debug("Uc --> 调用渠道ActivityLifeCycle , onProxyDestroy");
        // Runs after the log line and passes the activity being destroyed, so the singleton can
        // drop the receiver tied to that activity.
        UcUser.getInstance().unRegisterReceiver(activity);
    }

    @Override
    public void onProxyRestart(Activity activity) {
        Logger.debug("Uc --> 调用渠道ActivityLifeCycle , onProxyRestart");
    }

    @Override
    public void onProxyNewIntent(Activity activity, Intent intent) {
        Logger.debug("Uc --> 调用渠道ActivityLifeCycle , onProxyNewIntent");
    }

    @Override
    public void onProxyActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Logger.debug("Uc --> 调用渠道ActivityLifeCycle , onProxyActivityResult");
    }

    @Override
    public void onProxyRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // The permission arrays are ignored, so permission outcomes don't reach the channel
        // through this hook.
        Logger.debug("Uc --> 调用渠道ActivityLifeCycle , onProxyRequestPermissionsResult");
    }

    @Override
    public void onProxyConfigurationChanged(Activity activity, Configuration newConfig) {
        // newConfig is unused; configuration changes are only logged.
        Logger.debug("Uc --> 调用渠道ActivityLifeCycle , onProxyConfigurationChanged");
    }

    @Override
    public void onProxyWindowFocusChanged(Activity activity, boolean hasFocus) {
        Logger.debug("Uc --> 调用渠道ActivityLifeCycle , onProxyWindowFocusChanged");
    }
}
