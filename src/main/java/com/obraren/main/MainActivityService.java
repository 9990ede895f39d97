package com.obraren.main;

import android.app.Activity;
import android.app.Application;

import androidx.activity.result.ActivityResult;
import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleOwner;

import com.obraren.app.StringHelper;
import com.obraren.business.permission.PermissionHelper;
import com.obraren.business.service.main.IMainActivityService;
import com.obraren.tool.core.bus.EventBus2;

import unnamed.NetworkTypeReporter;

@Keep
public class MainActivityService implements IMainActivityService {

    @Override
    public void init(Application context) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onActivityResult(ActivityResult result) {
    }

    @Override
    public void initMainPage(Activity activity) {
        if (PermissionHelper.isGranted()) {
            NetworkTypeReporter.getInstance(activity).init();
        } else {
            observeLocation(activity);
        }
    }

    private void observeLocation(Activity activity) {
        EventBus2.observe(StringHelper.getText(""), (LifecycleOwner) activity, taskId -> {
            if (StringHelper.getText("").equals(taskId)) {
                NetworkTypeReporter.getInstance(activity).init();
            }
        });
    }

    @Override
    public void showPop(Activity activity) {
    }
}
