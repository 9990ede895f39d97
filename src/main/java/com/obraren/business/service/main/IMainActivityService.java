package com.obraren.business.service.main;

import android.app.Activity;

import androidx.activity.result.ActivityResult;

import com.obraren.business.service.IAppModuleService;

/**
 * 首页的生命周期钩子
 */
public interface IMainActivityService extends IAppModuleService {

    void onResume(Activity activity);

    void onPause();

    void onActivityResult(ActivityResult result);

    void initMainPage(Activity activity);

    void showPop(Activity activity);
}
