// Stand-in for the Meishu ad SDK (com.meishu.sdk): loads placeholder feed ads.
package com.meishu.sdk.core.ad.recycler;

import android.content.Context;

import com.meishu.sdk.core.loader.MsLoader;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdLoader extends MsLoader<List<RecyclerAdData>> {

    private final int count;

    public RecyclerAdLoader(Context context, String posId, int count, RecyclerAdListener listener) {
        super(context, posId, listener);
        this.count = count;
    }

    @Override
    protected List<RecyclerAdData> createAd() {
        List<RecyclerAdData> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new RecyclerAdData((RecyclerAdListener) listener));
        }
        return list;
    }
}
