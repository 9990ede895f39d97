package com.nostra13.universalimageloader.core;

/** Opens UIL's package-private DisplayImageOptions.isSyncLoading() to unnamed.ImageLoadTask. */
public final class DisplayOptionsAccess {

    private DisplayOptionsAccess() {
    }

    public static boolean isSyncLoading(DisplayImageOptions options) {
        return options.isSyncLoading();
    }
}
