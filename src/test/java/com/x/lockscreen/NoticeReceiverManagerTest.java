package com.x.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NoticeReceiverManagerTest {

    private Application app;
    private final boolean[] closed = new boolean[1];
    private NoticeReceiverManager manager;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        L.init(app);
        JSONArray priorities = new JSONArray()
                .put(new JSONObject().put("pkgName", "com.high").put("priority", 10))
                .put(new JSONObject().put("pkgName", app.getPackageName()).put("priority", 5))
                .put(new JSONObject().put("pkgName", "com.low").put("priority", 1));
        L.setPriorityConfigs(priorities);
        manager = new NoticeReceiverManager(() -> closed[0] = true);
        manager.register(app);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void announce(String pkg) {
        Intent intent = new Intent(NoticeReceiverManager.ActionNames.ACTION_SELF_START);
        intent.putExtra(NoticeReceiverManager.ActionNames.EXTRA_START_PKGNAME, pkg);
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void higherPriorityAppClosesThisLockScreen() {
        assertFalse("its own start notice closes nothing", closed[0]);
        announce("com.high");
        assertTrue(closed[0]);
    }

    @Test
    public void lowerPriorityAppIsToldToFinish() {
        announce("com.low");
        assertFalse(closed[0]);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals(NoticeReceiverManager.ActionNames.ACTION_LOW_PRIORITY_FINISH, last.getAction());
        assertEquals("com.low", last.getStringExtra(NoticeReceiverManager.ActionNames.EXTRA_LOW_PRIORITY_PKGNAME));
    }

    @Test
    public void unknownAppAndUnregisteredManagerCloseNothing() {
        announce("com.unknown");
        assertFalse(closed[0]);
        manager.unregister(app);
        announce("com.high");
        assertFalse(closed[0]);
    }

    @Test
    public void defaultProtectTimeIsThreeMinutes() {
        assertEquals(3 * 60 * 1000, LockScreenConfig.fromJson(new JSONObject()).getLockScreenProtectMillis());
    }
}
