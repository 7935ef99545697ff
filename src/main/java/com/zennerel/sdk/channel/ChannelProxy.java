/*
 * Shared base for the user, pay and ad sides; attach stores the Activity and listener that
 * subclasses then use.
 */
package com.zennerel.sdk.channel;

import android.app.Activity;

/**
 * Holds what the host hands a channel object: its Activity and the listener for the results.
 */
public abstract class ChannelProxy {
    protected Activity mActivity;
    protected ChannelListener mListener;

    /**
     * Must come before any forwarding call, because until then mListener is null and every
     * onChannel... forwarder would throw a NullPointerException.
     */
    public void attach(Activity activity, ChannelListener listener) {
        mActivity = activity;
        mListener = listener;
    }
}
