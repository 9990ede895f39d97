// Stand-in for the Meishu ad SDK (com.meishu.sdk): feed (recycler) events.
package com.meishu.sdk.core.ad.recycler;

import com.meishu.sdk.core.loader.MsAdListener;

import java.util.List;

public interface RecyclerAdListener extends MsAdListener<List<RecyclerAdData>> {
}
