// Stand-in for the ad SDK, which can't be had here: only the members that the project calls.
// Showing plays the ad through at once; clicks and skips are a person's actions and never happen.
package cn.sirius.nga.ad;

import android.app.Activity;
import android.os.Bundle;

public class NGRewardVideoAd extends NGAdBase {

    public static final String REWARD_EXTRA_KEY_REWARD_NAME = "reward_name";
    public static final String REWARD_EXTRA_KEY_REWARD_AMOUNT = "reward_amount";
    public static final String REWARD_EXTRA_KEY_REWARD_PROPOSE = "reward_propose";
    public static final String REWARD_EXTRA_KEY_ERROR_CODE = "reward_error_code";
    public static final String REWARD_EXTRA_KEY_ERROR_MSG = "reward_error_msg";

    // There is no reward server here: rewards are valid unless a test says the server refused.
    private static int serverErrorCode;
    private static String serverErrorMsg;

    public static void setServerError(int code, String message) {
        serverErrorCode = code;
        serverErrorMsg = message;
    }

    private final String codeId;
    private boolean ready;
    private RewardAdInteractionListener listener;

    private NGRewardVideoAd(String codeId) {
        this.codeId = codeId;
    }

    // Loads an ad for the code id, then caches it, after which it is ready to show.
    public static void load(String codeId, RewardVideoAdListener listener) {
        NGRewardVideoAd ad = new NGRewardVideoAd(codeId);
        listener.onRewardVideoAdLoad(ad);
        ad.ready = true;
        listener.onRewardVideoCached(ad);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationManager getMediationManager() {
        return new MediationManager();
    }

    public void showRewardVideoAd(Activity activity) {
        if (!ready || listener == null) {
            return;
        }
        ready = false;
        listener.onAdShow();
        listener.onVideoComplete();
        Bundle bundle = new Bundle();
        boolean valid = serverErrorCode == 0;
        if (valid) {
            bundle.putString(REWARD_EXTRA_KEY_REWARD_NAME, codeId + " reward");
            bundle.putInt(REWARD_EXTRA_KEY_REWARD_AMOUNT, 1);
            bundle.putFloat(REWARD_EXTRA_KEY_REWARD_PROPOSE, 1f);
        } else {
            bundle.putInt(REWARD_EXTRA_KEY_ERROR_CODE, serverErrorCode);
            bundle.putString(REWARD_EXTRA_KEY_ERROR_MSG, serverErrorMsg);
        }
        listener.onRewardArrived(valid, 0, bundle);
        listener.onAdClose();
    }

    public class MediationManager {
        public boolean isReady() {
            return ready;
        }
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
