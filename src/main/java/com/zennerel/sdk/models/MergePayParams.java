/*
 * Immutable carrier of one order handed to ChannelProxyPay.pay.
 */
package com.zennerel.sdk.models;

/**
 * An order of the merge layer. usExtension is the JSON text of the channel's own pay fields.
 */
public class MergePayParams {
    private final String mergeOrderId;
    private final String productName;
    /**
     * The tests fill it with accountId, amount, callbackInfo, notifyUrl, sign and signType; online
     * pay without sign opens no checkout.
     */
    private final String usExtension;

    public MergePayParams(String mergeOrderId, String productName, String usExtension) {
        this.mergeOrderId = mergeOrderId;
        this.productName = productName;
        this.usExtension = usExtension;
    }

    public String getMergeOrderId() {
        return mergeOrderId;
    }

    public String getProductName() {
        return productName;
    }

    public String getUsExtension() {
        return usExtension;
    }
}
