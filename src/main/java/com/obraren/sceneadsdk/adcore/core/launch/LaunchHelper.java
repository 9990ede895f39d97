package com.obraren.sceneadsdk.adcore.core.launch;

import android.content.Context;

import unnamed.BqGameUrlHandler;
import unnamed.LaunchHandle;
import unnamed.NoOpInterceptor;
import unnamed.QzxSignHandler;
import unnamed.SignInDialogHandler;
import unnamed.WheelJumpHandler;

/**
 * 处理启动链接（json）：依次交给处理链上的各个处理者，第一个能处理的处理它
 */
public final class LaunchHelper {

    private static LaunchHandle chain;

    private LaunchHelper() {
    }

    private static synchronized LaunchHandle chain() {
        if (chain == null) {
            LaunchHandle[] handlers = {new BqGameUrlHandler(), new SignInDialogHandler(),
                    new WheelJumpHandler(), new QzxSignHandler(), new NoOpInterceptor()};
            for (int i = 0; i + 1 < handlers.length; i++) {
                handlers[i].setNextLaunchHandle(handlers[i + 1]);
            }
            chain = handlers[0];
        }
        return chain;
    }

    /**
     * @return true 表示链接已被处理
     */
    public static boolean launch(Context context, String launchJson) {
        return chain().doLaunch(context, launchJson);
    }
}
