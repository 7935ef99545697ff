/*
 * Bridges UC game SDK account features into the channel proxy user interface. initChannelSdk
 * checks the gameId, builds ParamInfo, registers the SDK event receiver and then calls initSdk.
 * SDK results arrive asynchronously through the receiver's subscribed handlers, which turn them
 * into proxy callbacks for init, login, logout, payment and exit. login and exitGame reuse the
 * mSdkParams built during init, so init must run first.
 */
package com.zennerel.channel.uc;

import android.app.Activity;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.zennerel.sdk.channel.ChannelProxyUser;
import com.zennerel.sdk.manager.MergeConfigs;
import com.zennerel.sdk.models.MergeUserExtraData;
import com.zennerel.sdk.utils.Logger;
import com.sdk.common.utils.ScreenUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UcUser extends ChannelProxyUser {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile UcUser instance;

    public static UcUser getInstance() {
        if (instance == null) {
            synchronized (UcUser.class) {
                if (instance == null) {
                    instance = new UcUser();
                }
            }
        }
        return instance;
    }

    /**
     * Set by the account-switch handler; in this class it is read only by the log line in login.
     */
    private String switchSid;

    /**
     * A missing or non-positive gameId reports error 404101 and returns before the receiver is
     * registered or the SDK is initialized.
     */
    @Override
    public void initChannelSdk(JSONObject object) {
        Logger.log("Uc --> initChannelSdk " + object);
        Logger.log("Uc --> Activity " + mActivity);

        int gameId = object.optInt("gameId", 0);
        if (gameId <= 0) {
            onChannelResult(404101, "游戏配置参数有问题");
            return;
        }

        ParamInfo paramInfo = new ParamInfo();
        paramInfo.setGameId(gameId);

        // The SDK orientation follows the activity's orientation at the time of this call.
        if (ScreenUtils.isScreenLandscape(mActivity)) {
            paramInfo.setOrientation(UCOrientation.LANDSCAPE);
        } else {
            paramInfo.setOrientation(UCOrientation.PORTRAIT);
        }

        // Offline games turn off both pay history and user change in the SDK.
        paramInfo.setEnablePayHistory(!MergeConfigs.isOfflineGame(mActivity));
        paramInfo.setEnableUserChange(!MergeConfigs.isOfflineGame(mActivity));

        // Registration goes through the singleton, so event callbacks run the singleton's proxy
        // methods even when this method runs on another instance.
        UcUser.getInstance().registerReceiver(mActivity);

        mSdkParams = new SDKParams();
        mSdkParams.put("gameParams", paramInfo);
        mSdkParams.put("game_had_request_permission", Boolean.FALSE);
        try {
            // Success or failure of init arrives later through the receiver handlers, not from
            // this call's return.
            UCGameSdk.defaultSdk().initSdk(mActivity, mSdkParams);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Passes the mSdkParams built in initChannelSdk, which is null if init has not run. The login
     * outcome arrives through the receiver.
     */
    @Override
    public void login() {
        Logger.log("Uc --> Login , SwitchSessionId set : " + (switchSid != null));
        try {
            UCGameSdk.defaultSdk().login(mActivity, mSdkParams);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    public void logout() {
        try {
            // Logout passes no params; its result is delivered to the receiver.
            UCGameSdk.defaultSdk().logout(mActivity, null);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    public boolean supportRealNameMethod() {
        return false;
    }

    @Override
    public void realName(JSONObject object) {

    }

    @Override
    public void submitExtraData(MergeUserExtraData extraData) {
        // Role and server fields from the game are mapped onto UC's role-data keys, with the role
        // level sent as a Long.
        SDKParams sdkParams = new SDKParams();
        sdkParams.put("roleId", extraData.getRoleId());
        sdkParams.put("roleName", extraData.getRoleName());
        sdkParams.put("roleLevel", Long.valueOf(extraData.getRoleLevel()));
        sdkParams.put("roleCTime", extraData.getRoleCreateTime());
        sdkParams.put("zoneId", extraData.getServerId());
        sdkParams.put("zoneName", extraData.getServerName());
        Logger.log("Uc --> SubmitExtendData , SdkParams : " + sdkParams);

        try {
            UCGameSdk.defaultSdk().submitRoleData(mActivity, sdkParams);
            // Success is reported as soon as submitRoleData returns without throwing; the SDK
            // sends no separate confirmation here.
            onChannelSubmitGameInfoResult();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    public boolean supportExitGameMethod() {
        return true;
    }

    @Override
    public void exitGame(Activity activity) {
        try {
            // The exit dialog's outcome comes back through the receiver: confirmation reports
            // exit, cancellation only logs.
            UCGameSdk.defaultSdk().exit(activity, mSdkParams);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    public boolean supportLogoutMethod() {
        return true;
    }

    private SDKParams mSdkParams;

    /**
     * The receiver is created once and reused. Later calls register the same object again on the
     * UI thread.
     */
    public void registerReceiver(Activity activity) {
        Logger.log("Uc --> Register Receiver , " + activity);

        if (receiver == null) {
            receiver = new SDKEventReceiver() {

                // Handlers are private and reached by the SDK through their @Subscribe event
                // codes. Each one forwards its outcome to a proxy callback.
                @Subscribe(event = 1)
                private void onInitSuccess() {
                    Logger.log("Uc --> onInitSuccess");
                    onChannelInit();
                }

                @Subscribe(event = 2)
                private void onInitFailed(String desc) {
                    Logger.log("Uc --> onInitFailed , " + desc);
                    // Init failure uses the same 404101 code as an invalid gameId, with the SDK's
                    // description as the message.
                    onChannelResult(404101, desc);
                }

                @Subscribe(event = 4)
                private void onLoginSuccess(String sid) {
                    Logger.log("Uc --> onLoginSuccess");

                    try {
                        JSONObject object = new JSONObject();
                        JSONObject tokenObject = new JSONObject();
                        // The session id is wrapped as {"data":{"sid":sid}} before being passed to
                        // onChannelLoginResult.
                        tokenObject.put("sid", sid);
                        object.put("data", tokenObject);
                        onChannelLoginResult(object);
                    } catch (JSONException e) {
                        Logger.error(e);
                    }
                }

                @Subscribe(event = 5)
                private void onLoginFailed(String desc) {
                    Logger.error("Uc --> onLoginFailed , Desc : " + desc);
                    onChannelResult(404103, desc);
                }

                @Subscribe(event = 13)
                private void onLogout() {
                    Logger.log("Uc --> onLogout");
                    onChannelLogoutResult();
                }

                @Subscribe(event = 14)
                private void onLogoutFailed() {
                    Logger.error("Uc --> onLogoutFailed");
                    onChannelResult(404106, "渠道注销失败");
                }

                // Order creation is only logged and sends no proxy callback; a null orderInfo logs
                // nothing.
                @Subscribe(event = 7)
                private void onCreateOrderSuccess(OrderInfo orderInfo) {
                    if (orderInfo != null) {
                        // The four fields are concatenated without separators, so the log shows
                        // them back to back.
                        String info = String.format("'orderId':'%s'", orderInfo.getOrderId()) + String.format("'orderAmount':'%s'", orderInfo.getOrderAmount()) + String.format("'payWay':'%s'", orderInfo.getPayWay()) + String.format("'payWayName':'%s'", orderInfo.getPayWayName());

                        Logger.log("Uc --> " + "\u6b64\u5904\u4e3a\u8ba2\u5355\u2f63\u6210\u56de\u8c03\uff0c\u5ba2\u6237\u7aef\u2f46\u2f40\u4ed8\u6210\u529f\u56de\u8c03\uff0c\u8ba2\u5355\u662f\u5426\u6210\u529f\u4ee5\u670d\u52a1\u7aef\u56de\u8c03\u4e3a\u51c6: callback orderInfo = " + info);
                    }
                }

                // When the payment screen is exited, the UC order id is reported as the pay
                // result; a null orderInfo reports nothing.
                @Subscribe(event = 8)
                private void onPayUserExit(OrderInfo orderInfo) {
                    Logger.log("Uc --> onPayUserExit , OrderInfo : " + orderInfo);

                    if (orderInfo != null) {
                        String info = String.format("'orderId':'%s'", orderInfo.getOrderId()) + String.format("'orderAmount':'%s'", orderInfo.getOrderAmount()) + String.format("'payWay':'%s'", orderInfo.getPayWay()) + String.format("'payWayName':'%s'", orderInfo.getPayWayName());

                        Logger.log("Uc --> " + "\u2f40\u4ed8\u754c\u2faf\u5173\u95ed: callback orderInfo = " + info);

                        onChannelPayResult(orderInfo.getOrderId());
                    }
                }

                @Subscribe(event = 15)
                private void onExit() {
                    Logger.log("Uc --> onExit");
                    onChannelExitGameResult();
                }

                @Subscribe(event = 16)
                private void onExitCancel() {
                    Logger.log("Uc --> onExitCancel");
                }

                // An account switch stores the new sid and is reported to the proxy as a logout.
                @Subscribe(event = 23)
                private void onSwitchAccount(String sid) {
                    Logger.log("Uc --> onSwitchAccount");
                    switchSid = sid;
                    onChannelLogoutResult();
                }

            };
        }

        // Registration is posted to the UI thread, so it may complete after this method returns.
        activity.runOnUiThread(() -> UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver));
    }

    /**
     * Does nothing if the receiver was never created. The receiver is kept afterwards, so a later
     * registerReceiver registers the same object again.
     */
    public void unRegisterReceiver(Activity activity) {
        Logger.log("Uc --> unRegister Receiver");

        if (receiver == null) {
            return;
        }
        activity.runOnUiThread(() -> UCGameSdk.defaultSdk().unregisterSDKEventReceiver(receiver));
    }

    private SDKEventReceiver receiver;
}
