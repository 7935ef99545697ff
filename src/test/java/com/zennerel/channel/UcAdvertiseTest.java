/*
 * Robolectric tests of UcAdvertise: ad init, the chain of events for a shown reward video, a
 * reward the server rejects and a load failure. Results are read from EventLog, and init is
 * checked through the MergeSdk log tag, since init reports nothing to the listener.
 */
package com.zennerel.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.sirius.nga.ad.NGRewardVideoAd;

import com.zennerel.channel.uc.UcAdvertise;
import com.zennerel.sdk.models.advertise.MergeAdvertiseModel;
import com.zennerel.sdk.models.advertise.MergeAdvertiseParams;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UcAdvertiseTest {
    /**
     * Ad config with the "5" entry the channel needs; its mediaParameterList is JSON text nested
     * inside the JSON.
     */
    private static final String AD_DATA = "{\"5\":{\"mediaParameterList\":\"{\\\"mediaAppID\\\":\\\"media-1\\\"}\"}}";
    private final EventLog log = new EventLog(false);
    private final UcAdvertise advertise = new UcAdvertise();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        advertise.attach(activity, log);
    }

    private static List<String> channelLog() {
        List<String> messages = new ArrayList<>();
        // ShadowLog keeps every android.util.Log call, so Logger's tag gives back the channel's
        // own messages.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MergeSdk")) {
            messages.add(item.msg);
        }
        return messages;
    }

    private void show(String requestId, String sourceId) {
        // Each show runs init first, as the game flow does.
        advertise.init(activity, AD_DATA, "");
        advertise.onChannelRewardVideoShow(new MergeAdvertiseParams(List.of(new MergeAdvertiseModel(requestId, sourceId))));
    }

    @Test
    public void initStartsTheAdSdk() {
        advertise.init(activity, AD_DATA, "");
        assertTrue(channelLog().contains("Uc 广告启动成功"));
    }

    @Test
    public void initWithoutEntry5StopsBeforeTheSdk() {
        advertise.init(activity, "{\"4\":{\"mediaParameterList\":\"{\\\"mediaAppID\\\":\\\"media-1\\\"}\"}}", "");
        // Without the "5" entry the test expects the empty-config message and no init-success
        // message.
        assertTrue(channelLog().contains("Uc --> 初始化失败 , 媒体参数配置为空"));
        assertFalse(channelLog().contains("Uc 广告初始化成功"));
    }

    @Test
    public void rewardVideoReportsEachStep() {
        show("r1", "code-1");
        // A good show reports two AdLoad steps, two AdShow steps, AdRewarded with the reward
        // details and then adClose; the reward name is the source id followed by " reward".
        assertEquals(List.of("ad r1 AdLoad 广告加载成功", "ad r1 AdLoad 广告缓存成功", "ad r1 AdShow 广告展示", "ad r1 AdShow 广告展示-完成",
                "ad r1 AdRewarded \n奖励是否有效：true\n奖励类型：0\n奖励名称：code-1 reward\n奖励数量：1\n建议奖励百分比：1.0", "adClose"), log.events);
    }

    @Test
    public void invalidRewardReportsAdRewardedError() {
        // setServerError is static and shared by every test, so finally resets it to 0 and null
        // whatever the outcome.
        NGRewardVideoAd.setServerError(40001, "verify failed");
        try {
            show("r2", "code-1");
        } finally {
            NGRewardVideoAd.setServerError(0, null);
        }
        // The events list is the failure message, so a failing run shows what arrived instead.
        assertTrue(log.events.toString(), log.events.contains("adError r2 AdRewarded 发送奖励失败 , Code : 40001 , Message : verify failed"));
    }

    @Test
    public void loadErrorReportsAdLoadError() {
        show("r3", "");
        // An empty source id stops at load with code 2002: exactly one event, with no show and no
        // adClose.
        assertEquals(List.of("adError r3 AdLoad 广告失败 , Code : 2002 , Message :  empty code id"), log.events);
    }
}
