/*
 * A routed web activity built on CommonWebViewActivity. After the base setup, it asks for location
 * permission when the launching intent carries WebPermissionType.LOCATION under the PERMISSION
 * extra key.
 */
package com.obraren.business.web.component;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.app.StringHelper;
import com.obraren.business.permission.PermissionHelper;
import com.obraren.business.web.data.WebPermissionType;
import com.obraren.sceneadsdk.adcore.web.CommonWebViewActivity;

@Route(path = "/web/CommonWebViewActivity")
public class ClientCommonWebActivity extends CommonWebViewActivity {

    public static final String PERMISSION = StringHelper.decode("");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetTitleBarCenter();

        checkPermission();
    }

    /**
     * 根据外部传入的权限类型来检测相应的权限
     */
    private void checkPermission() {
        Intent intent = getIntent();
        // A missing extra gives null, which matches no type, so no permission is requested. Any
        // type other than LOCATION is also ignored.
        WebPermissionType webPermissionType = (WebPermissionType) intent.getSerializableExtra(PERMISSION);
        if (webPermissionType == WebPermissionType.LOCATION) {
            PermissionHelper.requestPermission(null, PermissionHelper.PermissionMode.LOCATION);
        }
    }


    private void resetTitleBarCenter() {

    }
}
