/*
 * Immutable pair describing one ad request, carried inside MergeAdvertiseParams.
 */
package com.zennerel.sdk.models.advertise;

/**
 * One ad request: the merge layer's request id and the channel's ad source (code) id.
 */
public class MergeAdvertiseModel {
    private final String requestId;
    /**
     * An empty source id makes the tests expect one AdLoad error with code 2002 and no show.
     */
    private final String sourceId;

    public MergeAdvertiseModel(String requestId, String sourceId) {
        this.requestId = requestId;
        this.sourceId = sourceId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSourceId() {
        return sourceId;
    }
}
