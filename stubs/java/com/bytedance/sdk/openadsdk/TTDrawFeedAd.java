// Stand-in for the Pangle (CSJ) ad SDK com.bytedance.sdk.openadsdk: a full-screen vertical video (draw) feed ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTDrawFeedAd extends TTFeedAd {

    TTDrawFeedAd() {
    }

    public void setActivityForDownloadApp(Activity activity) {
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }
}
