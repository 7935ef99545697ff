/*
 * Robolectric tests of UcUser and UcPay against a listener that records lines. setUp builds an
 * Activity, gives MergeManager its context, attaches both sides and initialises the channel with
 * gameId 1001, so each test starts after one init event. UCGameSdk.defaultSdk().dispatch lets a
 * test fire SDK events by number, and sdkParamsLog reads back the pay parameters the channel logs.
 */
package com.zennerel.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import cn.uc.gamesdk.UCGameSdk;

import com.zennerel.channel.uc.UcPay;
import com.zennerel.channel.uc.UcUser;
import com.zennerel.sdk.manager.MergeManager;
import com.zennerel.sdk.models.MergePayParams;
import com.zennerel.sdk.models.MergeUserExtraData;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UcChannelTest {
    private final EventLog log = new EventLog(false);
    /**
     * UcUser comes from getInstance rather than new, so each setUp re-attaches it to this test's
     * fresh EventLog.
     */
    private final UcUser user = UcUser.getInstance();
    private final UcPay pay = new UcPay();
    private Activity activity;

    @Before
    public void setUp() throws JSONException {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        MergeManager.getInstance().init(activity);
        user.attach(activity, log);
        pay.attach(activity, log);
        user.initChannelSdk(new JSONObject().put("gameId", 1001));
    }

    /**
     * Logs in, then clears the log so the test sees only what follows the login.
     */
    private void loginAndClear() {
        user.login();
        log.events.clear();
    }

    /**
     * A full online pay extension; each key in skip is removed, e.g. payExtension("sign") keeps
     * the other five.
     */
    private static String payExtension(String... skip) throws JSONException {
        JSONObject object = new JSONObject().put("accountId", "acc").put("amount", "6.00").put("callbackInfo", "info")
                .put("notifyUrl", "http://localhost/notify").put("sign", "s").put("signType", "MD5");
        for (String key : skip) {
            object.remove(key);
        }
        return object.toString();
    }

    /**
     * Returns the first MergeSdk log line starting with the sdkParams prefix, or null when pay
     * never built one.
     */
    private static String sdkParamsLog() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MergeSdk")) {
            if (item.msg.startsWith("Uc --> sdkParams:")) {
                return item.msg;
            }
        }
        return null;
    }

    @Test
    public void initReportsInit() {
        // initChannelSdk in setUp reports exactly one init.
        assertEquals(List.of("init"), log.events);
    }

    @Test
    public void initFailuresReport404101() throws JSONException {
        log.events.clear();
        user.initChannelSdk(new JSONObject());
        // An SDK event dispatched with 2 and a message is also reported as 404101, carrying that
        // message.
        UCGameSdk.defaultSdk().dispatch(2, "network down");
        assertEquals(List.of("result 404101 游戏配置参数有问题", "result 404101 network down"), log.events);
    }

    @Test
    public void loginReportsSid() throws JSONException {
        log.events.clear();
        user.login();
        assertEquals(1, log.events.size());
        // The text after "login " is the result JSON, whose data.sid must be non-empty.
        JSONObject result = new JSONObject(log.events.get(0).substring("login ".length()));
        assertTrue(result.getJSONObject("data").getString("sid").length() > 0);
    }

    @Test
    public void logoutAndAccountSwitchReportLogout() {
        loginAndClear();
        user.logout();
        // The event dispatched with 23 and a new sid reports logout as well, so the list holds
        // two.
        UCGameSdk.defaultSdk().dispatch(23, "new-sid");
        assertEquals(List.of("logout", "logout"), log.events);
    }

    @Test
    public void submitExtraDataReportsSubmit() {
        loginAndClear();
        user.submitExtraData(new MergeUserExtraData("r1", "Hero", "12", "1700000000", "s1", "Server 1"));
        assertEquals(List.of("submit"), log.events);
    }

    @Test
    public void exitReportsExitAndCancelNothing() {
        log.events.clear();
        user.exitGame(activity);
        // The later event dispatched with 16 adds nothing, so the single exit line stands alone.
        UCGameSdk.defaultSdk().dispatch(16);
        assertEquals(List.of("exit"), log.events);
    }

    @Test
    public void sdkFailuresAfterExit() {
        user.exitGame(activity);
        log.events.clear();
        // After exit, login reports 404103 with the SDK's message, logout reports 404106, and
        // submitExtraData reports nothing.
        user.login();
        user.logout();
        user.submitExtraData(new MergeUserExtraData("r1", "Hero", "12", "1700000000", "s1", "Server 1"));
        assertEquals(List.of("result 404103 sdk not initialised", "result 404106 渠道注销失败"), log.events);
    }

    @Test
    public void destroyStopsEvents() {
        log.events.clear();
        // A fresh lifecycle object still stops the user side's events, so the state its destroy
        // clears is not held per instance.
        new ChannelActivityLifeCycle().onProxyDestroy(activity);
        UCGameSdk.defaultSdk().dispatch(23, "new-sid");
        assertEquals(Collections.emptyList(), log.events);
    }

    @Test
    public void payOnlineReportsChannelOrder() throws JSONException {
        log.events.clear();
        pay.pay(new MergePayParams("M1", "Gems", payExtension()));
        assertEquals(1, log.events.size());
        assertTrue(log.events.get(0).startsWith("pay "));
        String params = sdkParamsLog();
        // Online params use camelCase names such as cpOrderId, include sign and carry no app_name.
        assertTrue(params, params.contains("cpOrderId=M1") && params.contains("sign=s") && !params.contains("app_name"));
    }

    @Test
    public void payOfflineUsesSnakeCaseAndGameName() throws JSONException {
        // Sets MERGE_OFFLINE_GAME in the shadow package's meta-data, which
        // MergeConfigs.isOfflineGame reads back.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putBoolean("MERGE_OFFLINE_GAME", true);
        log.events.clear();
        // sign is left out yet pay still reports, so offline pay does not need it.
        pay.pay(new MergePayParams("M1", "Gems", payExtension("sign")));
        assertEquals(1, log.events.size());
        String params = sdkParamsLog();
        // Offline params are snake_case, such as cp_order_id and order_amount, and app_name is the
        // app label from MergeManager.getGameName.
        assertTrue(params, params.contains("app_name=UC Channel Game") && params.contains("cp_order_id=M1")
                && params.contains("order_amount=6.00") && !params.contains("cpOrderId"));
    }

    @Test
    public void payWithoutAKeyOpensNoCheckout() throws JSONException {
        log.events.clear();
        pay.pay(new MergePayParams("M1", "Gems", payExtension("sign")));
        // Online pay without sign reports nothing and logs no sdkParams line.
        assertEquals(Collections.emptyList(), log.events);
        assertEquals(null, sdkParamsLog());
    }
}
