// Stand-in for the Mintegral ad SDK (com.mbridge.msdk): size of a banner (type, width and height).
package com.mbridge.msdk.out;

public class BannerSize {

    private final int type;
    private final int width;
    private final int height;

    public BannerSize(int type, int width, int height) {
        this.type = type;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return type + ":" + width + "x" + height;
    }
}
