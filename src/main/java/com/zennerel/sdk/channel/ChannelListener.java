/*
 * Callback interface a channel reports through; ChannelProxyUser and ChannelProxyAdvertise forward
 * to it, and EventLog implements it in the tests.
 */
package com.zennerel.sdk.channel;

import com.zennerel.sdk.models.advertise.MergeAdvertiseEvent;

import org.json.JSONObject;

/**
 * Implemented by the host to hear every result that a channel reports.
 */
public interface ChannelListener {
    void onChannelInit();

    /**
     * Carries outcomes that have no callback of their own; the tests expect codes such as 404101
     * together with a message.
     */
    void onChannelResult(int code, String message);

    void onChannelLoginResult(JSONObject result);

    void onChannelLogoutResult();

    void onChannelPayResult(String orderId);

    void onChannelExitGameResult();

    void onChannelSubmitGameInfoResult();

    void onChannelRewardVideoSubmit(String requestId, String message, MergeAdvertiseEvent event);

    void onChannelRewardVideoError(String requestId, String message, MergeAdvertiseEvent event);

    void onChannelRewardVideoClose();
}
