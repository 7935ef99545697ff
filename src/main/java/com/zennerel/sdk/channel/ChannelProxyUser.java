/*
 * User side of a channel: the host attaches it, calls initChannelSdk, then login, submitExtraData,
 * logout and exitGame, and each outcome reaches the host through the protected forwarders.
 */
package com.zennerel.sdk.channel;

import android.app.Activity;

import com.zennerel.sdk.models.MergeUserExtraData;

import org.json.JSONObject;

/**
 * Base of a channel's user side. The onChannel... methods hand each result on to the host's listener.
 */
public abstract class ChannelProxyUser extends ChannelProxy {

    public abstract void initChannelSdk(JSONObject object);

    public abstract void login();

    public abstract void logout();

    /**
     * The support... checks let the host ask whether the channel has its own real-name, exit or
     * logout step before calling it.
     */
    public abstract boolean supportRealNameMethod();

    public abstract void realName(JSONObject object);

    public abstract void submitExtraData(MergeUserExtraData extraData);

    public abstract boolean supportExitGameMethod();

    public abstract void exitGame(Activity activity);

    public abstract boolean supportLogoutMethod();

    /**
     * Every forwarder passes its arguments straight to the listener set by attach, so attach must
     * come before any of them.
     */
    protected void onChannelInit() {
        mListener.onChannelInit();
    }

    protected void onChannelResult(int code, String message) {
        mListener.onChannelResult(code, message);
    }

    protected void onChannelLoginResult(JSONObject result) {
        mListener.onChannelLoginResult(result);
    }

    protected void onChannelLogoutResult() {
        mListener.onChannelLogoutResult();
    }

    protected void onChannelPayResult(String orderId) {
        mListener.onChannelPayResult(orderId);
    }

    protected void onChannelExitGameResult() {
        mListener.onChannelExitGameResult();
    }

    protected void onChannelSubmitGameInfoResult() {
        mListener.onChannelSubmitGameInfoResult();
    }
}
