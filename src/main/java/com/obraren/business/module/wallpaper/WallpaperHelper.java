package com.obraren.business.module.wallpaper;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.obraren.app.StringHelper;

import unnamed.AppDialogUtils;

public class WallpaperHelper {

    private static WallpaperHelper instance;

    public static boolean isResetWallpaperActive(Context context) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        if (wallpaperManager != null) {
            WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
            if (wallpaperInfo != null && context != null
                    && ResetWallpaperService.class.getName().equalsIgnoreCase(wallpaperInfo.getServiceName())
                    && context.getPackageName().equalsIgnoreCase(wallpaperInfo.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static WallpaperHelper getInstance(){
        if(instance == null){
            instance = new WallpaperHelper();
        }
        return instance;
    }

    public Intent createPreviewIntent(){
        Intent wallpaperIntent = new Intent(StringHelper.getText(""));
        ComponentName component = new ComponentName(AppDialogUtils.getApplication(), ResetWallpaperService.class);
        wallpaperIntent.putExtra(StringHelper.getText(""), component);
        return wallpaperIntent;
    }

}
