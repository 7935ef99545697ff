/*
 * Listener that turns each callback into a short text line appended to events in call order, so
 * tests can compare whole lists. events is public so a test can clear it between steps, and with
 * print on each line also goes to standard output for the example run.
 */
package com.zennerel.channel;

import com.zennerel.sdk.channel.ChannelListener;
import com.zennerel.sdk.models.advertise.MergeAdvertiseEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The host's listener in the tests and the example: keeps each result as a line, and prints it when
 * asked to.
 */
public class EventLog implements ChannelListener {
    public final List<String> events = new ArrayList<>();
    private final boolean print;

    public EventLog(boolean print) {
        this.print = print;
    }

    private void add(String event) {
        events.add(event);
        if (print) {
            System.out.println("result: " + event);
        }
    }

    @Override
    public void onChannelInit() {
        add("init");
    }

    @Override
    public void onChannelResult(int code, String message) {
        add("result " + code + " " + message);
    }

    @Override
    public void onChannelLoginResult(JSONObject result) {
        // JSONObject.toString keeps the text after the "login " prefix parseable, which
        // loginReportsSid relies on.
        add("login " + result);
    }

    @Override
    public void onChannelLogoutResult() {
        add("logout");
    }

    @Override
    public void onChannelPayResult(String orderId) {
        add("pay " + orderId);
    }

    @Override
    public void onChannelExitGameResult() {
        add("exit");
    }

    @Override
    public void onChannelSubmitGameInfoResult() {
        add("submit");
    }

    @Override
    public void onChannelRewardVideoSubmit(String requestId, String message, MergeAdvertiseEvent event) {
        // Ad lines read "ad <requestId> <event> <message>", e.g. "ad r1 AdLoad" followed by the
        // channel's message; errors use the same order after "adError".
        add("ad " + requestId + " " + event + " " + message);
    }

    @Override
    public void onChannelRewardVideoError(String requestId, String message, MergeAdvertiseEvent event) {
        add("adError " + requestId + " " + event + " " + message);
    }

    @Override
    public void onChannelRewardVideoClose() {
        add("adClose");
    }
}
