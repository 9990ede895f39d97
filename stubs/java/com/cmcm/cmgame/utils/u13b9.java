// Stand-in for the cmgame SDK (com.cmcm.cmgame.utils, obfuscated name): app version.
package com.cmcm.cmgame.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class u13b9 {

    /** The version code of the app, 0 when unknown. */
    public static int ᆡ(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
