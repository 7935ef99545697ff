// Stand-in for the ad SDK, which can't be had here: only the members that the project calls.
package cn.sirius.nga.ad;

public class NGAdBase {

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(NGRewardVideoAd ad);

        void onRewardVideoCached(NGRewardVideoAd ad);
    }
}
