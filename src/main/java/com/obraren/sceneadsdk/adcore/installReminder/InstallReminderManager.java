package com.obraren.sceneadsdk.adcore.installReminder;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.adcore.installReminder.data.InstallAppData;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 安装提醒：记下已下载完、尚未安装的应用（按包名）
 */
public final class InstallReminderManager {

    private static final InstallReminderManager INSTANCE = new InstallReminderManager();

    private final Map<String, InstallAppData> pending = new LinkedHashMap<>();

    private InstallReminderManager() {
    }

    public static InstallReminderManager getInstance() {
        return INSTANCE;
    }

    /**
     * 安装包在、应用未安装时记下它；否则不再提醒
     */
    public synchronized void scan(InstallAppData data) {
        if (data == null || data.getPackageName() == null) {
            return;
        }
        boolean downloaded = data.getFilePath() != null && new File(data.getFilePath()).isFile();
        if (downloaded && !AppUtils.isAppInstalled(SceneAdSdk.getApplication(), data.getPackageName())) {
            pending.put(data.getPackageName(), data);
        } else {
            pending.remove(data.getPackageName());
        }
    }
}
