// Stand-in for the UC user SDK (sign-in and billing), which can't be had here: only the members
// that the project calls. It answers from what it is given and its own state; pay answers unpaid.
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class UCGameSdk {

    private static final UCGameSdk instance = new UCGameSdk();
    private static final String[] ROLE_KEYS = {"roleId", "roleName", "roleLevel", "roleCTime", "zoneId", "zoneName"};

    public static UCGameSdk defaultSdk() {
        return instance;
    }

    private final Set<SDKEventReceiver> receivers = new LinkedHashSet<>();
    private boolean initialised;
    private String sid;

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.add(receiver);
    }

    public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.remove(receiver);
    }

    public void initSdk(Activity activity, SDKParams params) {
        Object gameParams = params.get("gameParams");
        initialised = gameParams instanceof ParamInfo && ((ParamInfo) gameParams).getGameId() > 0;
        if (initialised) {
            dispatch(1);
        } else {
            dispatch(2, "gameParams without a positive game id");
        }
    }

    public void login(Activity activity, SDKParams params) {
        if (initialised) {
            sid = UUID.randomUUID().toString();
            dispatch(4, sid);
        } else {
            dispatch(5, "sdk not initialised");
        }
    }

    public void logout(Activity activity, SDKParams params) {
        if (sid != null) {
            sid = null;
            dispatch(13);
        } else {
            dispatch(14);
        }
    }

    public void submitRoleData(Context context, SDKParams params) {
        if (sid == null) {
            throw new IllegalStateException("not logged in");
        }
        for (String key : ROLE_KEYS) {
            if (params.get(key) == null) {
                throw new IllegalArgumentException("missing " + key);
            }
        }
    }

    // The game ends: the session and the init are gone.
    public void exit(Activity activity, SDKParams params) {
        initialised = false;
        sid = null;
        dispatch(15);
    }

    // No payment can be made here: the user closes the pay screen of a new, unpaid order.
    public void pay(Activity activity, SDKParams params) {
        Object amount = params.containsKey("amount") ? params.get("amount") : params.get("order_amount");
        dispatch(8, new OrderInfo(UUID.randomUUID().toString(), Float.parseFloat(String.valueOf(amount)), 0, ""));
    }

    /**
     * Hands event N to every registered receiver's methods marked Subscribe(event = N). The events
     * that only a person raises in the SDK's own screens (switch account 23, exit cancelled 16) come
     * through here too.
     */
    public void dispatch(int event, Object... args) {
        for (SDKEventReceiver receiver : new ArrayList<>(receivers)) {
            for (Method method : receiver.getClass().getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe != null && subscribe.event() == event) {
                    try {
                        method.setAccessible(true);
                        method.invoke(receiver, args);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
