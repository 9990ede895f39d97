package com.obraren.sceneadsdk.adcore.core;

import android.app.Activity;

/**
 * 广告SDK初始化参数
 */
public class SceneAdParams {

    private Class<? extends Activity> mainActivityClass;
    private boolean debug;
    private String prdid;
    private String csjAppId;
    private String umAppKey;
    private String umAppSecret;
    private String appPackageName;
    private boolean disableAndroidId;

    private SceneAdParams() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public Class<? extends Activity> getMainActivityClass() {
        return mainActivityClass;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getPrdid() {
        return prdid;
    }

    /**
     * 穿山甲应用ID
     */
    public String getCsjAppId() {
        return csjAppId;
    }

    public String getUmAppKey() {
        return umAppKey;
    }

    public String getUmAppSecret() {
        return umAppSecret;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public boolean isDisableAndroidId() {
        return disableAndroidId;
    }

    public static final class Builder {

        private final SceneAdParams params = new SceneAdParams();

        public Builder mainActivityClass(Class<? extends Activity> mainActivityClass) {
            params.mainActivityClass = mainActivityClass;
            return this;
        }

        public Builder debug(boolean debug) {
            params.debug = debug;
            return this;
        }

        public Builder prdid(String prdid) {
            params.prdid = prdid;
            return this;
        }

        public Builder csjAppId(String csjAppId) {
            params.csjAppId = csjAppId;
            return this;
        }

        public Builder umAppKey(String umAppKey) {
            params.umAppKey = umAppKey;
            return this;
        }

        public Builder umAppSecret(String umAppSecret) {
            params.umAppSecret = umAppSecret;
            return this;
        }

        public Builder appPackageName(String appPackageName) {
            params.appPackageName = appPackageName;
            return this;
        }

        public Builder disableAndroidId(boolean disableAndroidId) {
            params.disableAndroidId = disableAndroidId;
            return this;
        }

        public SceneAdParams build() {
            return params;
        }
    }
}
