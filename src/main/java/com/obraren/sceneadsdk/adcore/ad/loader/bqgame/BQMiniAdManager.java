package com.obraren.sceneadsdk.adcore.ad.loader.bqgame;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

/**
 * 豹趣小游戏：在网页界面中打开游戏链接，带上入口路径
 */
public final class BQMiniAdManager {

    private static final String WEB_PAGE = "/web/CommonWebViewActivity";
    /** 网页链接的参数名，同 KEY_URL */
    private static final String KEY_URL = "htmlUrl";

    private BQMiniAdManager() {
    }

    public static void openGame(Context context, String url, SceneAdPath path) {
        ARouter.getInstance().build(WEB_PAGE)
                .withString(KEY_URL, url)
                .withParcelable(GameGuideLayout.KEY_PATH, path)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(context);
    }
}
