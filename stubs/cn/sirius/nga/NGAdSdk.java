// Stand-in for the ad SDK, which can't be had here: only the members that the project calls.
// Init needs an app id, start needs init, and a load needs a start and a code id.
package cn.sirius.nga;

import android.app.Activity;
import android.content.Context;

import cn.sirius.nga.ad.NGAdBase;
import cn.sirius.nga.ad.NGRewardVideoAd;
import cn.sirius.nga.config.AdPlacement;
import cn.sirius.nga.config.NGAdConfig;

public class NGAdSdk {

    private static boolean initialised;
    private static boolean started;

    public interface Callback {
        void fail(int code, String message);

        void success();
    }

    public static void init(Context context, NGAdConfig config, Callback callback) {
        initialised = config.getAppId() != null && !config.getAppId().isEmpty();
        if (initialised) {
            callback.success();
        } else {
            callback.fail(1001, "empty app id");
        }
    }

    public static void start(Callback callback) {
        started = initialised;
        if (started) {
            callback.success();
        } else {
            callback.fail(1002, "sdk not initialised");
        }
    }

    public static AdManager getAdManager() {
        return new AdManager();
    }

    public static class AdManager {
        public AdNative createAdNative(Activity activity) {
            return new AdNative();
        }
    }

    public static class AdNative {
        public void loadRewardVideoAd(AdPlacement placement, NGAdBase.RewardVideoAdListener listener) {
            if (!started) {
                listener.onError(2001, "sdk not started");
            } else if (placement.getCodeId() == null || placement.getCodeId().isEmpty()) {
                listener.onError(2002, "empty code id");
            } else {
                NGRewardVideoAd.load(placement.getCodeId(), listener);
            }
        }
    }
}
