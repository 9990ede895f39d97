// Stand-in for MobTech MobTools' com.mob.tools.MobHandlerThread (not served): a named handler thread.
package com.mob.tools;

import android.os.Handler;
import android.os.HandlerThread;

public class MobHandlerThread {

    public static Handler of(String name, Handler.Callback callback) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new Handler(thread.getLooper(), callback);
    }
}
