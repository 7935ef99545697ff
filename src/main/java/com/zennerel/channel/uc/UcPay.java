/*
 * Starts a UC game SDK payment for a merge order. It turns the order's usExtension JSON into
 * SDKParams, choosing an online or offline key set from MergeConfigs, and hands them to UCGameSdk.
 */
package com.zennerel.channel.uc;

import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.zennerel.sdk.channel.ChannelProxyPay;
import com.zennerel.sdk.manager.MergeConfigs;
import com.zennerel.sdk.manager.MergeManager;
import com.zennerel.sdk.models.MergePayParams;
import com.zennerel.sdk.utils.Logger;

import org.json.JSONObject;

public class UcPay extends ChannelProxyPay {

    @Override
    public void pay(MergePayParams params) {
        Logger.log("Uc --> Pay , Params : " + params);

        try {
            // usExtension must be a JSON object string. A parse failure, or a missing key read
            // with getString, throws before the SDK pay call and ends up only in the log.
            JSONObject payObject = new JSONObject(params.getUsExtension());
            String orderId = params.getMergeOrderId();

            SDKParams sdkParams = new SDKParams();
            // In both branches the merge order id is sent as the CP order id; only the key names
            // differ.
            if (!MergeConfigs.isOfflineGame(mActivity)) {
                sdkParams.put("accountId", payObject.getString("accountId"));
                sdkParams.put("amount", payObject.getString("amount"));
                sdkParams.put("callbackInfo", payObject.getString("callbackInfo"));
                sdkParams.put("cpOrderId", orderId);
                sdkParams.put("notifyUrl", payObject.getString("notifyUrl"));
                sdkParams.put("sign", payObject.getString("sign"));
                sdkParams.put("signType", payObject.getString("signType"));
            } else {
                sdkParams.put("app_name", MergeManager.getInstance().getGameName());
                sdkParams.put("product_name", params.getProductName());
                sdkParams.put("order_amount", payObject.getString("amount"));
                sdkParams.put("notify_url", payObject.getString("notifyUrl"));
                // The offline set forwards the whole usExtension string unchanged as attach_info.
                sdkParams.put("attach_info", params.getUsExtension());
                sdkParams.put("cp_order_id", orderId);
            }
            Logger.log("Uc --> sdkParams:" + sdkParams);

            UCGameSdk.defaultSdk().pay(mActivity, sdkParams);
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
