package com.obraren.tool.bucket;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;
import com.obraren.app.StringHelper;
import com.obraren.tool.network.NetworkManager;
import com.obraren.tool.statistics.CrashReportSetup;
import com.obraren.tool.utils.BackgroundRunner;
import com.obraren.tool.utils.DebugUtils;
import com.obraren.tool.web.WebManager;

import unnamed.ActivityLifecycleTracker;
import unnamed.ToolActivityListener;

public class Bucket {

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

    public static void init(Application app, BucketConfig bucketConfig){
        config = bucketConfig;
        application = app;
        MMKV.initialize(app);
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

            BackgroundRunner.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CrashReportSetup.start(app);
                }
            }, 1000L);
        }

        ActivityLifecycleTracker.addListener(new ToolActivityListener());



    }

    public static int getVersionCode(){
        return BuildInfo.versionCode;
    }
}
