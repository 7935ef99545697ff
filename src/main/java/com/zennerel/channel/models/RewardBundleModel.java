/*
 * Copies the reward fields out of a Bundle once, in the constructor, into final fields that the
 * getters return unchanged.
 */
package com.zennerel.channel.models;

import android.os.Bundle;

import cn.sirius.nga.ad.NGRewardVideoAd;

/**
 * The reward details that the ad SDK's onRewardArrived carries in its bundle.
 */
public class RewardBundleModel {
    private final String rewardName;
    private final int rewardAmount;
    private final float rewardPropose;
    private final int serverErrorCode;
    private final String serverErrorMsg;

    /**
     * Keys come from NGRewardVideoAd constants; a key absent from the bundle gives Bundle's
     * defaults with no error: null for the strings, 0 for the ints and 0.0 for the float.
     */
    public RewardBundleModel(Bundle bundle) {
        rewardName = bundle.getString(NGRewardVideoAd.REWARD_EXTRA_KEY_REWARD_NAME);
        rewardAmount = bundle.getInt(NGRewardVideoAd.REWARD_EXTRA_KEY_REWARD_AMOUNT);
        rewardPropose = bundle.getFloat(NGRewardVideoAd.REWARD_EXTRA_KEY_REWARD_PROPOSE);
        serverErrorCode = bundle.getInt(NGRewardVideoAd.REWARD_EXTRA_KEY_ERROR_CODE);
        serverErrorMsg = bundle.getString(NGRewardVideoAd.REWARD_EXTRA_KEY_ERROR_MSG);
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public float getRewardPropose() {
        return rewardPropose;
    }

    public int getServerErrorCode() {
        return serverErrorCode;
    }

    public String getServerErrorMsg() {
        return serverErrorMsg;
    }
}
