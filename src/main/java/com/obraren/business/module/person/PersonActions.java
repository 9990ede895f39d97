/*
 * Provides one shared set of actions for the settings rows, most of which run against the activity
 * currently on top. The agreement and privacy links are routed as URIs from UrlProvider. Feedback
 * opens through FunctionEntrance, the scanner starts through WifiQrCodeHelper, and logout chooses
 * between two pages.
 */
package com.obraren.business.module.person;

import android.app.Activity;
import android.net.Uri;

import com.blankj.utilcode.util.ActivityUtils;
import com.obraren.app.StringHelper;
import com.obraren.business.tools.qrcode.WifiQrCodeHelper;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.support.functions.FunctionEntrance;

import unnamed.PageRouter;
import unnamed.RouterHelper;
import unnamed.UrlProvider;

public class PersonActions {
    private static PersonActions instance;

    public static PersonActions getInstance() {
        if (instance == null) {
            instance = new PersonActions();
        }
        return instance;
    }
    public void openUserAgreement(){
        Activity topActivity = ActivityUtils.getTopActivity();
        RouterHelper.navigate(Uri.parse(UrlProvider.getUserAgreementUrl()),topActivity);
    }
    public void openPrivacyPolicy(){
        Activity topActivity = ActivityUtils.getTopActivity();
        RouterHelper.navigate(Uri.parse(UrlProvider.getPrivacyPolicyUrl()),topActivity);
    }

    public void openQrScanner(){
        WifiQrCodeHelper.getInstance().startScanWithCode(1);
    }
    public void openFeedback() {
        Activity topActivity = ActivityUtils.getTopActivity();
        FunctionEntrance.launchUserFeedBackActivity(topActivity);
    }

    public void logout() {
        Activity topActivity = ActivityUtils.getTopActivity();
        // Logout does nothing when no activity is on top.
        if (topActivity == null) {
            return;
        }
        // When checkAppUnusableOffline() is true, an in-app page opens instead of
        // openLogoutPage().
        if (SceneAdSdk.checkAppUnusableOffline()) {
            PageRouter.openPage(topActivity, StringHelper.getText(""));
        } else {
            SceneAdSdk.openLogoutPage(topActivity);
        }
    }

}
