// Stand-in for the Meishu ad SDK (com.meishu.sdk): banner events.
package com.meishu.sdk.core.ad.banner;

import com.meishu.sdk.core.loader.MsAdListener;

public interface BannerAdListener extends MsAdListener<IBannerAd> {
}
