package com.obraren.business.module.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.service.wallpaper.WallpaperService;

import com.obraren.toolutil.GlobalFlags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResetWallpaperServiceTest {

    /**
     * The preview intent of the new-user flow (checkWallPaper → setWallpaper) names the live wallpaper, which the
     * manifest declares as a wallpaper service with its wallpaper XML. (Under Robolectric the flow itself stops at
     * DeviceStateChecker: the host has /usr/bin/su, so the device counts as rooted.)
     */
    @Test
    public void previewIntentNamesTheLiveWallpaperThatTheManifestDeclares() {
        Application app = RuntimeEnvironment.getApplication();
        Intent preview = WallpaperHelper.getInstance().createPreviewIntent();
        ComponentName component = (ComponentName) preview.getExtras().get(preview.getExtras().keySet().iterator().next());
        assertEquals(ResetWallpaperService.class.getName(), component.getClassName());

        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA);
        assertEquals(1, services.size());
        ServiceInfo info = services.get(0).serviceInfo;
        assertEquals(component.getClassName(), info.name);
        assertEquals(Manifest.permission.BIND_WALLPAPER, info.permission);
        assertEquals(com.obraren.app.R.xml.reset_wallpaper, info.metaData.getInt(WallpaperService.SERVICE_META_DATA));
    }

    @Test
    public void boundEngineMarksTheWallpaperSurfaceReady() {
        ResetWallpaperService service = Robolectric.setupService(ResetWallpaperService.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());

        assertTrue(GlobalFlags.enabled);
        assertTrue(ResetWallpaperService.isSurfaceReady());
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
    }
}
