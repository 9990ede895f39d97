package com.obraren.tool.web;

import android.app.Application;

import com.tencent.smtt.sdk.QbSdk;

/**
 * 网页内核（腾讯 X5）初始化
 */
public class WebManager {

    public static void init(Application app) {
        QbSdk.initX5Environment(app, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5Core) {
            }
        });
    }
}
