package com.starbaba.web.handle;

import android.content.Context;

/**
 * 网页发来的一次调用的处理者
 */
public interface WebHandler {

    /**
     * @return true 表示已处理
     */
    boolean handle(Context context, JsBridgeBean bean);
}
