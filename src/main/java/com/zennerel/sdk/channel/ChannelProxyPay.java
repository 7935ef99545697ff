/*
 * Pay side of a channel: pay takes one merge-layer order and returns nothing, its outcome going to
 * the listener.
 */
package com.zennerel.sdk.channel;

import com.zennerel.sdk.models.MergePayParams;

/**
 * Base of a channel's pay side. Its result comes back through the channel's user side.
 */
public abstract class ChannelProxyPay extends ChannelProxy {

    public abstract void pay(MergePayParams params);
}
