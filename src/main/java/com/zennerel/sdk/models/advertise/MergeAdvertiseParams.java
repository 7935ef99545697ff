/*
 * Wraps the request list of one show call, keeping the caller's list without copying it.
 */
package com.zennerel.sdk.models.advertise;

import java.util.List;

/**
 * The ad requests of one show call.
 */
public class MergeAdvertiseParams {
    /**
     * Typed List<?>, so readers must cast; the tests put MergeAdvertiseModel items in it.
     */
    private final List<?> dataList;

    public MergeAdvertiseParams(List<?> dataList) {
        this.dataList = dataList;
    }

    public List<?> getDataList() {
        return dataList;
    }
}
