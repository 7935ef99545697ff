/*
 * Walks one game session through the channel classes in the order a game uses them: set-up, ad
 * init and one reward video, channel init, login, role data, pay, logout, exit, then tear-down.
 */
package com.zennerel.channel;

import android.app.Activity;

import com.zennerel.channel.uc.UcAdvertise;
import com.zennerel.channel.uc.UcPay;
import com.zennerel.channel.uc.UcUser;
import com.zennerel.sdk.manager.MergeManager;
import com.zennerel.sdk.models.MergePayParams;
import com.zennerel.sdk.models.MergeUserExtraData;
import com.zennerel.sdk.models.advertise.MergeAdvertiseModel;
import com.zennerel.sdk.models.advertise.MergeAdvertiseParams;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The game's part, run under Robolectric as the host: not a test, it asserts nothing and prints each
 * result that the channel reports, and the channel's log. Start it with: mvn -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() throws Exception {
        // setup() drives the Activity through create, start and resume before the channel sees it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The channel's log shows what has no result of its own, such as the ad SDK's start.
        ShadowLog.stream = System.out;
        EventLog listener = new EventLog(true);
        // MergeManager needs its context before anything reads the game name from it.
        MergeManager.getInstance().init(activity);
        // UcUser comes from getInstance while the pay and ad sides are new objects; all three
        // attach to the same listener, so every result lands in one log.
        UcUser user = UcUser.getInstance();
        user.attach(activity, listener);
        UcPay pay = new UcPay();
        pay.attach(activity, listener);
        UcAdvertise advertise = new UcAdvertise();
        advertise.attach(activity, listener);
        // The lifecycle calls mirror the Activity's own create, start and resume order.
        ChannelActivityLifeCycle lifeCycle = new ChannelActivityLifeCycle();
        lifeCycle.onProxyCreate(activity);
        lifeCycle.onProxyStart(activity);
        lifeCycle.onProxyResume(activity);

        System.out.println("ad init");
        // The ad config is JSON whose "5" entry holds mediaParameterList as JSON text of its own,
        // hence the double escaping.
        advertise.init(activity, "{\"5\":{\"mediaParameterList\":\"{\\\"mediaAppID\\\":\\\"media-1\\\"}\"}}", "");
        System.out.println("reward video");
        // One request with source id code-1; an empty id would end in an AdLoad error instead.
        advertise.onChannelRewardVideoShow(new MergeAdvertiseParams(Collections.singletonList(new MergeAdvertiseModel("request-1", "code-1"))));
        System.out.println("channel init");
        // gameId is needed; an empty object reports 404101 instead of init.
        user.initChannelSdk(new JSONObject().put("gameId", 1001));
        System.out.println("login");
        user.login();
        System.out.println("role data");
        user.submitExtraData(new MergeUserExtraData("role-1", "Hero", "12", "1700000000", "s1", "Server 1"));
        System.out.println("pay");
        // Online pay needs sign among the extension fields; without it no checkout opens and
        // nothing is reported.
        pay.pay(new MergePayParams("merge-1", "100 Gems", new JSONObject().put("accountId", "acc-1").put("amount", "6.00")
                .put("callbackInfo", "info").put("notifyUrl", "http://localhost/notify").put("sign", "sign-1").put("signType", "MD5").toString()));
        System.out.println("logout");
        user.logout();
        System.out.println("exit");
        user.exitGame(activity);

        // Tear-down runs in reverse order, and after onProxyDestroy the tests expect no more
        // events.
        lifeCycle.onProxyPause(activity);
        lifeCycle.onProxyStop(activity);
        lifeCycle.onProxyDestroy(activity);
    }
}
