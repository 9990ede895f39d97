// Stand-in for the cmgame SDK (com.cmcm.cmgame.utils, obfuscated name): device id.
package com.cmcm.cmgame.utils;

import android.content.Context;
import android.provider.Settings;

public class u7d5 {

    /** The device id (Android id). */
    public static String Ȼ(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
