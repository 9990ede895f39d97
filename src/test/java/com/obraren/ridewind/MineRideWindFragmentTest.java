package com.obraren.ridewind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.business.service.AppModuleService;
import com.obraren.business.service.IFragmentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import unnamed.MmkvStore;

@RunWith(RobolectricTestRunner.class)
public class MineRideWindFragmentTest {

    /**
     * Opens the "mine" tab page as FragmentRouter's mine branch does: the path from the program's
     * IFragmentService, through ARouter (the branch itself is picked by hidden url markers).
     */
    private RecyclerView openPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = (Fragment) ARouter.getInstance()
                .build(AppModuleService.getService(IFragmentService.class).getMineFragmentPath()).navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.requireView().findViewById(R.id.mine_function_rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (title.equals(((TextView) child.findViewById(R.id.type_name)).getText().toString())) {
                return child;
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void pageListsItsRowsAndClearCacheEmptiesTheCache() throws Exception {
        RecyclerView list = openPage();
        assertEquals(6, list.getAdapter().getItemCount());
        TextView version = ((View) list.getParent()).findViewById(R.id.app_version);
        assertTrue(version.getText().toString().startsWith("V"));

        File cached = new File(list.getContext().getCacheDir(), "page.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[128]);
        }
        row(list, "清理缓存").performClick();
        assertFalse(cached.exists());
        assertEquals("缓存清理完成", ShadowToast.getTextOfLatestToast());

        // The tap detector compares with the uptime clock, which starts near 0 on the host.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View versionRow = row(list, "当前版本");
        versionRow.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("：V"));
        // five taps within a second open the app info page (the system's page of this app)
        for (int i = 0; i < 4; i++) {
            versionRow.performClick();
        }
        Intent appInfo = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(list.getContext().getPackageName(), appInfo.getData().toString());
    }

    @Test
    public void pushSwitchIsStoredAndReadBack() {
        RecyclerView list = openPage();
        View pushRow = row(list, "消息通知");
        SwitchCompat pushSwitch = pushRow.findViewById(R.id.switch_btn);
        assertEquals(View.VISIBLE, pushSwitch.getVisibility());
        assertEquals(View.GONE, pushRow.findViewById(R.id.icon_img).getVisibility());
        assertFalse(pushSwitch.isChecked());

        pushSwitch.performClick();
        assertTrue(MmkvStore.getInstance().getBoolean2("PUSH_BTN_STATUS"));

        SwitchCompat reopened = row(openPage(), "消息通知").findViewById(R.id.switch_btn);
        assertTrue(reopened.isChecked());
    }
}
