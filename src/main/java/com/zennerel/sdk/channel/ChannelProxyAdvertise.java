/*
 * Ad side of a channel: the host calls init, then onChannelRewardVideoShow for each request, and a
 * subclass reports every ad event through the protected forwarders.
 */
package com.zennerel.sdk.channel;

import android.app.Activity;

import com.zennerel.sdk.models.advertise.MergeAdvertiseEvent;
import com.zennerel.sdk.models.advertise.MergeAdvertiseParams;

/**
 * Base of a channel's ad side. The onChannelRewardVideo... methods hand each event on to the host's
 * listener.
 */
public abstract class ChannelProxyAdvertise extends ChannelProxy {

    /**
     * Here only the Activity is recorded, replacing the one set by attach.
     */
    public void init(Activity activity, String data, String extras) {
        mActivity = activity;
    }

    /**
     * The tests put MergeAdvertiseModel items in params; results come back through the forwarders,
     * never as a return value.
     */
    public abstract void onChannelRewardVideoShow(MergeAdvertiseParams params);

    protected void onChannelRewardVideoSubmit(String requestId, String message, MergeAdvertiseEvent event) {
        mListener.onChannelRewardVideoSubmit(requestId, message, event);
    }

    protected void onChannelRewardVideoError(String requestId, String message, MergeAdvertiseEvent event) {
        mListener.onChannelRewardVideoError(requestId, message, event);
    }

    protected void onChannelRewardVideoClose() {
        mListener.onChannelRewardVideoClose();
    }
}
