/*
 * Connects the UC NG ad SDK to the channel proxy's reward-video interface. init reads an app id
 * from the media configuration JSON, initializes the NG SDK with it, and starts the SDK inside the
 * init success callback. onChannelRewardVideoShow loads a reward video for the first requested
 * model. It reports each load, show, click, reward and error stage back through the proxy's
 * submit, error and close callbacks, all keyed by that model's request id. The ad is shown once it
 * is cached and its mediation manager reports ready.
 */
package com.zennerel.channel.uc;

import android.app.Activity;
import android.os.Bundle;

import cn.sirius.nga.NGAdSdk;
import cn.sirius.nga.ad.NGAdBase;
import cn.sirius.nga.ad.NGRewardVideoAd;
import cn.sirius.nga.config.AdPlacement;
import cn.sirius.nga.config.NGAdConfig;

import com.zennerel.channel.models.RewardBundleModel;
import com.zennerel.sdk.channel.ChannelProxyAdvertise;
import com.zennerel.sdk.models.advertise.MergeAdvertiseEvent;
import com.zennerel.sdk.models.advertise.MergeAdvertiseModel;
import com.zennerel.sdk.models.advertise.MergeAdvertiseParams;
import com.zennerel.sdk.utils.Logger;

import java.util.Iterator;

import org.json.JSONObject;

public class UcAdvertise extends ChannelProxyAdvertise {

    /**
     * If no app id is found, init logs and returns without calling the NG SDK. That covers a
     * missing key, a parse error or an empty mediaAppID. Example: data
     * {"5":{"mediaParameterList":"{\"mediaAppID\":\"abc\"}"}} yields appId "abc".
     */
    @Override
    public void init(Activity activity, String data, String extras) {
        super.init(activity, data, extras);
        Logger.debug("Uc --> Advertise init , " + data + " , " + extras);

        String appId = "";
        // A parse exception is swallowed and leaves appId empty. Causes include a non-object value
        // under the key, or a mediaParameterList that is not valid JSON. The empty check below
        // turns that into an early return.
        try {
            JSONObject object = new JSONObject(data);
            Iterator<String> iterator = object.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // The media app id is read from the entry stored under key "5"
                if (key.equals("5")) {
                    JSONObject mediationObject = object.getJSONObject(key);
                    // mediaParameterList holds a JSON string rather than a nested object, so it is
                    // parsed a second time. optString gives an empty string when mediaAppID is
                    // absent.
                    JSONObject parameterObject = new JSONObject(mediationObject.getString("mediaParameterList"));
                    appId = parameterObject.optString("mediaAppID");
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        if (appId.isEmpty()) {
            Logger.error("Uc --> 初始化失败 , 媒体参数配置为空");
            return;
        }

        NGAdConfig.Builder builder = new NGAdConfig.Builder();
        builder.setAppId(appId);
        builder.setSupportMultiProcess(false);
        NGAdConfig config = builder.build();
        // Both init and start outcomes are only logged, so nothing is reported to the proxy here.
        NGAdSdk.init(mActivity, config, new NGAdSdk.Callback() {
            @Override
            public void fail(int code, String message) {
                Logger.error("Uc --> 初始化失败 , Code : " + code + " , Message : " + message);
            }

            @Override
            public void success() {
                Logger.debug("Uc 广告初始化成功");
                // start is reached only from init's success callback, so it never runs when init
                // fails.
                NGAdSdk.start(new NGAdSdk.Callback() {
                    @Override
                    public void fail(int code, String message) {
                        Logger.error("Uc --> 启动失败 , Code : " + code + " , Message : " + message);
                    }

                    @Override
                    public void success() {
                        Logger.debug("Uc 广告启动成功");
                    }
                });
            }
        });
    }

    @Override
    public void onChannelRewardVideoShow(MergeAdvertiseParams params) {
        Logger.debug("Uc --> Advertise onChannelRewardVideoShow , " + params);
        // Only the first entry of the data list is used. An empty list or a non-model entry throws
        // here, before any load is attempted.
        MergeAdvertiseModel model = (MergeAdvertiseModel) params.getDataList().get(0);

        AdPlacement.Builder rewardVideoAdBuilder = new AdPlacement.Builder();
        rewardVideoAdBuilder.setCodeId(model.getSourceId());
        rewardVideoAdBuilder.setOrientation(1);
        // Every listener callback reports to the proxy with the same model's request id, so events
        // can be matched to the request that caused them.
        NGAdSdk.getAdManager().createAdNative(mActivity).loadRewardVideoAd(rewardVideoAdBuilder.build(), new NGAdBase.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.debug("Uc --> Advertise onError , code : " + code + " , Message : " + message);
                onChannelRewardVideoError(model.getRequestId(), "广告失败 , Code : " + code + " , Message :  " + message, MergeAdvertiseEvent.AdLoad);
            }

            @Override
            public void onRewardVideoAdLoad(NGRewardVideoAd ad) {
                Logger.debug("Uc --> Advertise 广告加载成功");
                // Both a successful load and the later cache callback submit AdLoad, so one
                // successful request reports AdLoad twice.
                onChannelRewardVideoSubmit(model.getRequestId(), "广告加载成功", MergeAdvertiseEvent.AdLoad);
            }

            @Override
            public void onRewardVideoCached(NGRewardVideoAd ad) {
                Logger.debug("Uc --> Advertise 广告缓存成功 , " + ad);
                onChannelRewardVideoSubmit(model.getRequestId(), "广告缓存成功", MergeAdvertiseEvent.AdLoad);

                // The interaction listener is attached before showing, so the show, click, reward
                // and close events of this ad reach the proxy.
                ad.setRewardAdInteractionListener(new NGRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        Logger.debug("Uc --> Advertise onAdClose");
                        onChannelRewardVideoClose();
                    }

                    @Override
                    public void onAdShow() {
                        Logger.debug("Uc --> Advertise onAdShow");
                        onChannelRewardVideoSubmit(model.getRequestId(), "广告展示", MergeAdvertiseEvent.AdShow);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logger.debug("Uc --> Advertise onAdVideoBarClick");
                        onChannelRewardVideoSubmit(model.getRequestId(), "广告点击", MergeAdvertiseEvent.AdClicked);
                    }

                    @Override
                    public void onRewardArrived(boolean isKeyRewardValid, int rewardType, Bundle bundle) {
                        Logger.debug("Uc --> isRewardValid : " + isKeyRewardValid + " , rewardType : " + rewardType + " , extraInfo : " + bundle);

                        // RewardBundleModel reads the reward details or server error details from
                        // the bundle. Which set is reported depends on isKeyRewardValid.
                        RewardBundleModel bundleModel = new RewardBundleModel(bundle);
                        if (isKeyRewardValid) {
                            onChannelRewardVideoSubmit(model.getRequestId(), "\n奖励是否有效：" + isKeyRewardValid + "\n奖励类型：" + rewardType + "\n奖励名称：" + bundleModel.getRewardName() + "\n奖励数量：" + bundleModel.getRewardAmount() + "\n建议奖励百分比：" + bundleModel.getRewardPropose(), MergeAdvertiseEvent.AdRewarded);
                        } else {
                            onChannelRewardVideoError(model.getRequestId(), "发送奖励失败 , Code : " + bundleModel.getServerErrorCode() + " , Message : " + bundleModel.getServerErrorMsg(), MergeAdvertiseEvent.AdRewarded);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        Logger.debug("Uc --> Advertise onSkippedVideo");
                        // A skip is reported under the AdClicked event, alongside bar clicks.
                        onChannelRewardVideoSubmit(model.getRequestId(), "广告点击跳过", MergeAdvertiseEvent.AdClicked);
                    }

                    @Override
                    public void onVideoComplete() {
                        Logger.debug("Uc --> Advertise onVideoComplete");
                        // Video completion is reported as a second AdShow event after the one from
                        // onAdShow.
                        onChannelRewardVideoSubmit(model.getRequestId(), "广告展示-完成", MergeAdvertiseEvent.AdShow);
                    }

                    @Override
                    public void onVideoError() {
                        Logger.debug("Uc --> Advertise onVideoError");
                        onChannelRewardVideoError(model.getRequestId(), "广告展示时异常", MergeAdvertiseEvent.AdShow);
                    }
                });

                // If the mediation manager is null or not ready, the cached ad is not shown here
                // and no further event is sent for this request.
                if (ad.getMediationManager() != null && ad.getMediationManager().isReady()) {
                    Logger.debug("Uc --> Advertise 广告调用展示");
                    ad.showRewardVideoAd(mActivity);
                }
            }
        });
    }
}
