package com.obraren.sceneadsdk.base.services;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

/**
 * 签到、转盘等玩法的服务
 */
public interface ISupportService extends IProvider {

    /**
     * 签到弹窗
     *
     * @param json 弹窗数据
     */
    void showSignInDialog(String json, SceneAdPath path);

    /**
     * 打开转盘页面，参数在 intent 里
     */
    void openWheel(Context context, Intent intent);
}
