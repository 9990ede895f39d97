package com.obraren.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.liulishuo.filedownloader.FileDownloader;
import com.obraren.business.module.person.CommonPageService;
import com.obraren.business.service.AppModuleService;
import com.obraren.business.service.IFragmentService;
import com.obraren.business.service.main.IMainActivityService;
import com.obraren.business.service.page.ICommonPageService;
import com.obraren.business.service.web.IWebService;
import com.obraren.business.service.web.WebService;
import com.obraren.main.MainActivityService;
import com.obraren.ridewind.RideWindFragmentService;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.tool.bucket.Bucket;
import com.obraren.tool.bucket.BucketConfig;
import com.obraren.tool.statistics.StatisticsTracker;

import unnamed.InMemoryDownloadDatabase;
import unnamed.InsideGuideTasks;
import unnamed.MmkvStore;
import unnamed.RandomAccessWriter;

/**
 * 应用入口：初始化存储、基础库（路由、网络、界面生命周期）和广告
 */
public class WiFiApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        MmkvStore.getInstance().initialize(this);
        Bucket.init(this, BucketConfig.Builder.create()
                .setName(getString(R.string.app_name))
                .setVersionName(AppBuildConfig.VERSION_NAME)
                .setVisible(AppBuildConfig.LOG_ENABLED)
                .build());
        AppBuildConfigImpl buildConfig = new AppBuildConfigImpl();
        buildConfig.init(this);
        AppModuleService.get().mAppBuildConfig = buildConfig;
        AppModuleService.init(this);
        StatisticsTracker.initSdk(this, true, AppBuildConfig.DEBUG_ENABLED);
        InsideGuideTasks.start(this);
        AppModuleService.register(this, IWebService.class, new WebService());
        AppModuleService.register(this, ICommonPageService.class, new CommonPageService());
        AppModuleService.register(this, IFragmentService.class, new RideWindFragmentService());
        AppModuleService.register(this, IMainActivityService.class, new MainActivityService());
        SceneAdSdk.init(this, SceneAdParams.builder()
                .debug(AppBuildConfig.DEBUG_ENABLED)
                .csjAppId(AppBuildConfig.BUILD_NUMBER)
                .umAppKey(AppBuildConfig.UMENG_KEY)
                .appPackageName(getPackageName())
                .build());
        FileDownloader.setupOnApplicationOnCreate(this).database(InMemoryDownloadDatabase.createFactory())
                .outputStreamCreator(new RandomAccessWriter.RandomWriterFactory()).commit();
    }
}
