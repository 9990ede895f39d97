package com.obraren.sceneadsdk.base.common;

import android.app.Activity;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.base.beans.AdModuleExcitationBean;

/**
 * 网页宿主：网页接口对象通过它操作承载网页的界面
 */
public interface WebHost {

    Activity getActivity();

    void close();

    void reload();

    void showLoadingDialog();

    void hideLoadingDialog();

    void showLoadingPage();

    void hideLoadingPage();

    void updateTipStatus(int status);

    void setActionButtons(String navigateItem);

    void showRewardView(AdModuleExcitationBean rewardBean);

    void showExitRewardView(AdModuleExcitationBean rewardBean);

    void enableOnBackPressed(boolean enable);

    void pullToRefresh();

    void enablePullToRefresh(boolean enabled);

    void onRefreshComplete();

    void enableReloadWhenLogin(boolean reloadWhenLogin);

    void enableOnResumeOnPause(boolean reloadOnResume);

    ViewGroup getNativeAdGroup();

    ViewGroup getBannerContainer();
}
