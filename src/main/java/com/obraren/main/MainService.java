/*
 * Service entry for the main module whose only real work is passing a tab key and lock status from
 * web content to TabLockManager unchanged.
 */
package com.obraren.main;

import android.app.Application;

import androidx.annotation.Keep;

import com.obraren.business.service.main.IMainService;
import com.obraren.main.tab.TabLockManager;

@Keep
public class MainService implements IMainService {
    @Override
    public void init(Application context) {

    }

    @Override
    public void checkTabFromWeb(String tabKey, String lockStatus) {
        TabLockManager.getInstance().updateTabLock(tabKey, lockStatus);
    }
}
