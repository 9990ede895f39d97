package com.obraren.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.obraren.main.R;
import com.obraren.main.tab.bean.MainTabBean;
import com.obraren.main.view.MainTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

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

    /** Tapping a tab that has no link switches the page to that tab, at its place in the list whatever its tab id. */
    @Test
    public void tappingATabWithoutALinkSwitchesToIt() {
        View page = openTabs(tab(5, "Home", true), tab(6, "WiFi", false), tab(7, "Me", false));
        ViewPager2 pager = page.findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());

        ((ViewGroup) page.findViewById(R.id.mainTabLayout)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, pager.getCurrentItem());
    }

    /** A main tab page given an empty tab list opens, with no tabs in its tab bar. */
    @Test
    public void pageWithoutTabsOpens() {
        View page = openTabs();

        assertEquals(0, ((ViewGroup) page.findViewById(R.id.mainTabLayout)).getChildCount());
    }

    /** The default tab is shown at its place in the list even when its tab id is a different number. */
    @Test
    public void defaultTabIsShownWhenTabIdsDifferFromPositions() {
        View page = openTabs(tab(5, "Home", false), tab(7, "WiFi", true));

        assertEquals(1, ((ViewPager2) page.findViewById(R.id.viewPager)).getCurrentItem());
    }

    /** Once the activity holding the tab page is destroyed, its tab bar no longer listens on the event bus. */
    @Test
    public void tabBarLeavesTheEventBusWhenTheActivityIsDestroyed() {
        // no tabs, so that showing the activity starts no tab page
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList(MainTabFragment.getTAB_LIST(), new ArrayList<MainTabBean>());
        MainTabFragment fragment = new MainTabFragment();
        fragment.setArguments(arguments);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        View layout = fragment.requireView().findViewById(R.id.mainTabLayout);

        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(EventBus.getDefault().isRegistered(layout));
    }

    /** In the tab bar, selecting another tab takes the selected look off the default tab. */
    @Test
    public void selectingAnotherTabUnselectsTheDefaultTab() {
        MainTabLayout layout = new MainTabLayout(Robolectric.buildActivity(Activity.class).setup().get());
        layout.setTabs(Arrays.asList(tab(0, "Home", false), tab(1, "WiFi", true), tab(2, "Me", false)));

        layout.selectTab(2);

        assertEquals(layout.getResources().getColor(R.color.color_a5abbb), titleColour(layout, 1));
        assertEquals(layout.getResources().getColor(R.color.color_0090ff), titleColour(layout, 2));
    }

    private static int titleColour(MainTabLayout layout, int position) {
        return ((TextView) layout.getChildAt(position).findViewById(R.id.tab_name)).getCurrentTextColor();
    }
}
