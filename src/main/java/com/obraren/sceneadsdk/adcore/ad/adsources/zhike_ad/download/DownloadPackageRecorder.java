package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 记下经直客下载的应用包名
 */
public final class DownloadPackageRecorder {

    private static final DownloadPackageRecorder INSTANCE = new DownloadPackageRecorder();

    private final Set<String> packages = new LinkedHashSet<>();

    private DownloadPackageRecorder() {
    }

    public static DownloadPackageRecorder getInstance() {
        return INSTANCE;
    }

    public synchronized void addPackage(String packageName) {
        if (packageName != null) {
            packages.add(packageName);
        }
    }
}
