/*
 * Stage of an ad request that a reward-video result refers to.
 */
package com.zennerel.sdk.models.advertise;

public enum MergeAdvertiseEvent {
    /**
     * A complete show reports AdLoad, AdShow and AdRewarded in this order in the tests.
     */
    AdLoad, AdShow, AdClicked, AdRewarded
}
