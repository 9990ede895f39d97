package com.obraren.main.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.obraren.main.R;
import com.obraren.main.tab.bean.MainTabBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainTabLayoutTest {

    private static MainTabBean tab(int index, String title, boolean defaultShow) {
        MainTabBean bean = new MainTabBean();
        bean.index = index;
        bean.id = index;
        bean.title = title;
        bean.type = "native";
        bean.defaultShow = defaultShow;
        return bean;
    }

    private static int titleColour(MainTabLayout layout, int position) {
        return ((TextView) layout.getChildAt(position).findViewById(R.id.tab_name)).getCurrentTextColor();
    }

    /** Selecting another tab takes the selected look off the default tab. */
    @Test
    public void selectingAnotherTabUnselectsTheDefaultTab() {
        MainTabLayout layout = new MainTabLayout(Robolectric.buildActivity(Activity.class).setup().get());
        layout.setTabs(Arrays.asList(tab(0, "Home", false), tab(1, "WiFi", true), tab(2, "Me", false)));

        layout.selectTab(2);

        assertEquals(layout.getResources().getColor(R.color.color_a5abbb), titleColour(layout, 1));
        assertEquals(layout.getResources().getColor(R.color.color_0090ff), titleColour(layout, 2));
    }
}
