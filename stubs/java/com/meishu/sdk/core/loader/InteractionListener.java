// Stand-in for the Meishu ad SDK (com.meishu.sdk): clicks on an ad.
package com.meishu.sdk.core.loader;

public interface InteractionListener {
    void onAdClicked();
}
