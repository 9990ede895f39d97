package com.x.lockscreen;

import android.content.Context;

/**
 * desc   : 可注册/注销的组件
 */

public interface Registrable {
    void register(Context context);

    void unregister(Context context);
}
