// Stand-in for the Umeng union ad SDK (com.umeng.union): the layout a native ad is bound into.
package com.umeng.union.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class UMNativeLayout extends FrameLayout {

    public UMNativeLayout(Context context) {
        super(context);
    }
}
