package com.obraren.sceneadsdk.keeplive;

import com.obraren.sceneadsdk.base.services.function.FunctionWakeup;

/**
 * MobTech 拉活回调：记录本进程是否由 MobTech 唤醒
 */
public class MobAppActiveListener implements FunctionWakeup.Listener {

    private static volatile boolean activeByMob;

    public static boolean isActiveByMob() {
        return activeByMob;
    }

    @Override
    public void onWakeup() {
        activeByMob = true;
    }

    @Override
    public void wakeupOther() {
    }
}
