package com.obraren.sceneadsdk.adcore.core;

import android.app.Activity;
import android.app.Application;

import com.obraren.app.StringHelper;
import com.alibaba.fastjson.JSON;

import com.obraren.sceneadsdk.adcore.ad.source.SourceManager;
import com.obraren.sceneadsdk.base.beans.qzxsign.QzxSignInDialogBean;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.net.BaseNetRequest;
import com.obraren.sceneadsdk.base.net.RequestHeaderUtils;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ServiceManager;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PageRouter;
import unnamed.WebMessageData;
import unnamed.WebMessageEvent;

/**
 * 广告SDK入口：初始化参数与各广告平台
 */
public final class SceneAdSdk {

    private static final String TAG = "SceneAdSdk";

    /** 用户行为上报的接口（占位路径：服务端的路径不在代码里） */
    static final String BEHAVIOR_PATH = "ad/behavior";

    private static Application application;
    private static SceneAdParams params;
    private static String userIdentify;

    private SceneAdSdk() {
    }

    public static void init(Application app, SceneAdParams sceneAdParams) {
        application = app;
        params = sceneAdParams;
        SourceManager.getInstance().registerModules();
    }

    public static Application getApplication() {
        return application;
    }

    public static SceneAdParams getParams() {
        return params;
    }

    public static boolean isDebug() {
        return params != null && params.isDebug();
    }

    public static String getPrdid() {
        return params != null ? params.getPrdid() : null;
    }

    /**
     * 登录后更新用户标识
     */
    public static void updateUserIdentify(String userIdentify) {
        SceneAdSdk.userIdentify = userIdentify;
    }

    /**
     * 请求体按广告SDK的接口要求加密
     */
    public static String signRequestBody(String body) {
        return EncodeUtils.encodeBody(body);
    }

    /**
     * 上报用户行为（行为码与取值）
     */
    public static void triggerBehavior(int behavior, String value) {
        LogUtils.logi(TAG, "behavior " + behavior + " = " + value);
        JSONObject params = new JSONObject();
        try {
            params.put("behavior", behavior);
            params.put("value", value);
        } catch (JSONException e) {
            return;
        }
        BaseNetRequest.requestBuilder(application)
                .setUrl(BEHAVIOR_PATH)
                .setParams(params)
                .setErrorListener(error -> LogUtils.logw(TAG, "behavior " + behavior + " not sent: " + error.getMessage()))
                .build()
                .request();
    }

    /**
     * 签到弹窗：交给签到服务
     */
    public static void showQzxSignInDialog(QzxSignInDialogBean bean, SceneAdPath path) {
        ServiceManager.getService(ISupportService.class).showSignInDialog(JSON.toJSONString(bean), path);
    }

    /**
     * 请求头：与广告SDK的接口请求所带的相同
     */
    public static JSONObject getRequestHeader() {
        return RequestHeaderUtils.buildHeader(application);
    }

    /**
     * 通知打开着的网页
     *
     * @param flag    消息标识
     * @param message 消息内容
     */
    public static void notifyWebPageMessage(String flag, String message) {
        EventBus.getDefault().post(new WebMessageEvent(0, new WebMessageData(flag, message)));
    }

    /**
     * 不联网时应用不可用（注销等网页无法打开）
     */
    public static boolean checkAppUnusableOffline() {
        return !Machine.isNetworkOK(application);
    }

    /**
     * 打开注销账号页
     */
    public static void openLogoutPage(Activity activity) {
        PageRouter.openPage(activity, StringHelper.getText(""));
    }

    /**
     * 设备标识（OAID/CDID）：由 MSA SDK 取得，应用未接入 MSA SDK 时为空
     */
    public static MdidInfo getMdidInfo() {
        return null;
    }

    /**
     * 不读取 Android ID（初始化参数）
     */
    public static boolean isDisableAndroidId() {
        return params != null && params.isDisableAndroidId();
    }

    private static android.content.BroadcastReceiver installReceiver;

    /**
     * 当前在最上层的页面
     */
    public static Activity getTopActivity() {
        return com.blankj.utilcode.util.ActivityUtils.getTopActivity();
    }

    /**
     * 监听应用安装，交给激励下载任务更新状态（只注册一次）
     */
    public static synchronized void registerInstallReceiver() {
        if (installReceiver != null || application == null) {
            return;
        }
        installReceiver = unnamed.ConnectivityReceiver.register(application, new unnamed.ConnectivityReceiver.ConnectivityListener() {
            @Override
            public void onItemStarted(String name) {
                unnamed.RewardDownloadManager.getInstance().onPackageInstalled(name);
            }

            @Override
            public void onItemStatusChecked(String name) {
            }
        });
    }
}
