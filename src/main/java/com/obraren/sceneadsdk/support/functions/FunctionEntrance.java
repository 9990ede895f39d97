package com.obraren.sceneadsdk.support.functions;

import android.content.Context;

import com.obraren.app.StringHelper;

import unnamed.PageRouter;

/**
 * SDK 提供的功能页面入口
 */
public class FunctionEntrance {

    private FunctionEntrance() {
    }

    /**
     * 打开用户反馈页
     */
    public static void launchUserFeedBackActivity(Context context) {
        if (context != null) {
            PageRouter.openPage(context, StringHelper.getText(""));
        }
    }
}
