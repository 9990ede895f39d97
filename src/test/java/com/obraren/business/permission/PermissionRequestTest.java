package com.obraren.business.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.obraren.app.AppBuildConfigImpl;
import com.obraren.business.service.AppModuleService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A permission request through PermissionRequestBuilder and PermissionGuideOverrideActivity:
 * an already granted permission is reported as such; one the user denies comes back denied.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {

    private static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

    private final List<String> events = new ArrayList<>();

    private final PermissionCallback callback = new PermissionCallback() {
        @Override
        public void onResult(boolean allGranted, List<String> allow, List<String> deny, List<String> noTip) {
            events.add("result " + allGranted + " " + allow + " " + deny);
        }

        @Override
        public void onAlreadyGranted(List<String> allowed) {
            events.add("granted " + allowed);
        }

        @Override
        public void onRequesting(List<String> requesting) {
            events.add("requesting " + requesting);
        }

        @Override
        public void onDelayed(List<String> deny) {
            events.add("delayed " + deny);
        }
    };

    @Before
    public void setUp() {
        // the Application's build config, which WiFiApplication hands to AppModuleService
        AppBuildConfigImpl config = new AppBuildConfigImpl();
        config.init(RuntimeEnvironment.getApplication());
        AppModuleService.get().mAppBuildConfig = config;
    }

    private FragmentActivity request() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new PermissionRequestBuilder().setPermissions(LOCATION).setCallback(callback).request(activity);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void grantedPermissionIsReportedWithoutAsking() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        request();
        assertEquals(Collections.singletonList("granted [" + LOCATION + "]"), events);
    }

    @Test
    public void deniedPermissionComesBackDenied() {
        FragmentActivity activity = request();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(LOCATION, asked.requestedPermissions[0]);

        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("requesting [" + LOCATION + "]", events.get(0));
        assertEquals("result false [] [" + LOCATION + "]", events.get(events.size() - 1));
        assertFalse(PermissionHelper.hasLocationPermission());
    }

    /** A granted permission asked together with one the manifest lacks is in the result's granted list. */
    @Test
    public void grantedPermissionIsInTheResultBesideAnUndeclaredOne() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new PermissionRequestBuilder().setPermissions(LOCATION, Manifest.permission.READ_CONTACTS)
                .setCallback(callback).request(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("result false [" + LOCATION + "] [" + Manifest.permission.READ_CONTACTS + "]",
                events.get(events.size() - 1));
    }
}
