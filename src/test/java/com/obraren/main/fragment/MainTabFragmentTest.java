package com.obraren.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.obraren.main.R;
import com.obraren.main.tab.bean.MainTabBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainTabFragmentTest {

    private static MainTabBean tab(int index, String title, boolean defaultShow) {
        MainTabBean bean = new MainTabBean();
        bean.index = index;
        bean.id = index;
        bean.title = title;
        bean.type = "native";
        bean.defaultShow = defaultShow;
        return bean;
    }

    /**
     * Adds the main tab page for these tabs, its arguments holding only the tab list, to a resumed activity
     * whose window is not laid out yet, so no tab page is started.
     */
    private static View openTabs(MainTabBean... tabs) {
        Bundle arguments = new Bundle();
        ArrayList<MainTabBean> list = new ArrayList<>();
        for (MainTabBean tab : tabs) {
            list.add(tab);
        }
        arguments.putParcelableArrayList(MainTabFragment.getTAB_LIST(), list);
        MainTabFragment fragment = new MainTabFragment();
        fragment.setArguments(arguments);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().start().resume().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.requireView();
    }

    /** Without a tab id in the arguments the tab marked as default is shown. */
    @Test
    public void withoutATabIdTheDefaultTabIsShown() {
        View page = openTabs(tab(0, "Home", false), tab(1, "WiFi", true), tab(2, "Me", false));

        assertEquals(1, ((ViewPager2) page.findViewById(R.id.viewPager)).getCurrentItem());
    }

    /** Tapping a tab that has no link switches the page to that tab. */
    @Test
    public void tappingATabWithoutALinkSwitchesToIt() {
        View page = openTabs(tab(0, "Home", true), tab(1, "WiFi", false));
        ViewPager2 pager = page.findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());

        ((ViewGroup) page.findViewById(R.id.mainTabLayout)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, pager.getCurrentItem());
    }
}
