// Stand-in for the Meishu ad SDK (com.meishu.sdk): one placeholder feed ad.
package com.meishu.sdk.core.ad.recycler;

public class RecyclerAdData {

    /** An image ad; 2 would be a video ad. */
    private static final int PATTERN_IMAGE = 1;

    private final RecyclerAdListener listener;

    RecyclerAdData(RecyclerAdListener listener) {
        this.listener = listener;
    }

    public int getAdPatternType() {
        return PATTERN_IMAGE;
    }

    public void destroy() {
    }
}
