/*
 * Holds the process-wide Application and BucketConfig in static fields and exposes them, along
 * with build, channel, device and signing details, through a singleton. Bucket.init must run
 * first: it stores both values, then starts the key-value store, router, web, activity-tracking
 * and network layers in that order. Most instance getters forward to the stored BucketConfig or to
 * BuildInfo constants. Those that read config or application throw NullPointerException if called
 * before init.
 */
package com.obraren.tool.bucket;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.tencent.mmkv.MMKV;
import com.obraren.app.StringHelper;
import com.obraren.tool.network.NetworkManager;
import com.obraren.tool.network.UserSession;
import com.obraren.tool.statistics.CrashReportSetup;
import com.obraren.tool.utils.BackgroundRunner;
import com.obraren.tool.utils.DebugUtils;
import com.obraren.tool.utils.ServerEnvUtils;
import com.obraren.tool.web.WebManager;

import java.util.List;

import net.keep.NotificationConfig;

import unnamed.ActivityLifecycleTracker;
import unnamed.ChannelReader;
import unnamed.ToolActivityListener;
import unnamed.UrlConstants;

public class Bucket {

    /**
     * Set only by init. Every instance getter that forwards to the config reads this static field,
     * so the singleton and the static methods share one configuration.
     */
    private static BucketConfig config;
    private static Application application;

    public static String getAppKey(){
        return StringHelper.getText("");
    }


    public static BucketConfig getConfig() {
        return config;
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * Stores both arguments before any subsystem starts, so getters called during or after startup
     * see them. A second call replaces both and calls every initializer again.
     */
    public static void init(Application app, BucketConfig bucketConfig){
        config = bucketConfig;
        application = app;
        // MMKV must be initialized with a Context before any MMKV instance is opened, so this step
        // comes first.
        MMKV.initialize(app);
        // ARouter's log and debug switches must be set before ARouter.init below to take effect.
        if (DebugUtils.isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
            ARouter.printStackTrace();
        }
        ARouter.init(app);
        WebManager.init(app);
        ActivityLifecycleTracker.init(app);
        NetworkManager.init(app);

        if (DebugUtils.isDebug()) {

            // In debug builds only, crash reporting starts on the background runner 1000 ms later,
            // so it does not run inside init itself.
            BackgroundRunner.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CrashReportSetup.start(app);
                }
            }, 1000L);
        }

        // Registered after ActivityLifecycleTracker.init, so the tracker is set up before it
        // receives a listener.
        ActivityLifecycleTracker.addListener(new ToolActivityListener());



    }

    public static int getVersionCode(){
        return BuildInfo.versionCode;
    }

    /**
     * Eager singleton with no state of its own. Its methods read the static fields that init sets.
     */
    private static final Bucket instance = new Bucket();

    public static Bucket getInstance() {
        return instance;
    }

    /**
     * Returns the application icon resource id from the manifest, or 0 when none is declared.
     * Requires init to have run.
     */
    public int getDefaultIconRes() {
        return application.getApplicationInfo().icon;
    }

    public Class<?> getMainActivityClass() {
        return config.getHomeClass();
    }

    public Class<?> getSplashActivityClass() {
        return config.getLoginClass();
    }

    public List<Class<?>> getRegisteredClasses() {
        return config.getClasses();
    }

    public NotificationConfig getNotificationConfig() {
        return config.getNotificationConfig();
    }

    public String getAppName() {
        return config.getName();
    }

    public String getAppId() {
        return config.getAppKey();
    }

    public String getAppSecret() {
        return config.getDataKey();
    }

    public String getPrdId() {
        return config.getOwnerId();
    }

    public String getMarket() {
        return config.getSourceName();
    }

    public String getServerHost() {
        return config.getPathPrefix();
    }

    public String getAppVersion() {
        return config.getVersionName();
    }

    /**
     * Read at run time from the installed application, whereas getChannelName returns the compiled
     * BuildInfo.channel constant.
     */
    public String getChannelCode() {
        return ChannelReader.getChannel(application);
    }

    public String getChannelName() {
        return BuildInfo.channel;
    }

    public String getUserId() {
        return UserSession.getUserId();
    }

    /**
     * Returns 1 when ServerEnvUtils selects the alternate server, otherwise 0.
     */
    public int getNetMode() {
        return ServerEnvUtils.useAlternateServer() ? 1 : 0;
    }

    public String getBuildType() {
        return DebugUtils.isDebug() ? "debug" : "release";
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getPrivacyUrl() {
        return UrlConstants.POLICY_URL;
    }

    public String getSdkVersion() {
        return BuildInfo.versionName;
    }

    /**
     * Uses the first SHA-1 signature entry. An empty list gives an empty string instead of an
     * IndexOutOfBoundsException.
     */
    public String getSignature() {
        List<String> signatures = AppUtils.getAppSignaturesSHA1();
        return signatures.isEmpty() ? "" : signatures.get(0);
    }

    /**
     * Reads the UMENG_APPKEY manifest meta-data. Any exception, such as a missing package entry or
     * a null metaData bundle, gives an empty string. A missing key gives null from
     * Bundle.getString.
     */
    public String getUmengKey() {
        try {
            return application.getPackageManager().getApplicationInfo(application.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("UMENG_APPKEY");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * May be null when the http.agent system property is unset.
     */
    public String getUserAgent() {
        return System.getProperty("http.agent");
    }
}
