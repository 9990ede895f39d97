package com.obraren.business.module.setting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.business.R;
import com.obraren.business.module.person.ItemStyle;
import com.obraren.business.module.person.SettingItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The setting list container shows each item in its style: a blank gap for a placeholder, the
 * arrow for an arrow row, the switch for a switch row, and no split line above the first row of a
 * group.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseSettingContainerTest {

    /** Shows these items in the container and returns its laid-out list. */
    private static RecyclerView show(BaseSettingContainer container, List<SettingItem> items) {
        container.setItems(items);
        RecyclerView list = container.findViewById(R.id.setting_rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    private static BaseSettingContainer newContainer() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseSettingContainer container = new BaseSettingContainer(activity);
        container.onFinishInflate(); // what the layout inflater calls after inflating it
        activity.setContentView(container);
        return container;
    }

    @Test
    public void itemsShowInTheirStyles() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseSettingContainer container = new BaseSettingContainer(activity);
        container.onFinishInflate(); // what the layout inflater calls after inflating it
        activity.setContentView(container);
        container.setItems(Arrays.asList(
                new SettingItem("清理缓存", ItemStyle.ARROW),
                new SettingItem("消息通知", ItemStyle.SWITCH),
                new SettingItem(ItemStyle.PLACEHOLDER),
                new SettingItem("关于我们", ItemStyle.ARROW)));
        RecyclerView list = container.findViewById(R.id.setting_rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);

        assertEquals(4, list.getChildCount());
        View cache = list.getChildAt(0);
        assertEquals("清理缓存", ((TextView) cache.findViewById(R.id.setting_item_title)).getText().toString());
        assertEquals(View.VISIBLE, cache.findViewById(R.id.end_arrow_icon).getVisibility());
        assertEquals(View.GONE, cache.findViewById(R.id.setting_split_line).getVisibility());
        View push = list.getChildAt(1);
        assertEquals(View.VISIBLE, push.findViewById(R.id.switch_btn).getVisibility());
        assertEquals(View.VISIBLE, push.findViewById(R.id.setting_split_line).getVisibility());
        View gap = list.getChildAt(2);
        assertEquals(View.VISIBLE, gap.findViewById(R.id.setting_blank_view).getVisibility());
        assertEquals(View.GONE, gap.findViewById(R.id.setting_common_view).getVisibility());
        assertEquals(View.GONE, list.getChildAt(3).findViewById(R.id.setting_split_line).getVisibility());
    }

    /** A row that showed a placeholder shows its content again when the items change to a normal row. */
    @Test
    public void placeholderRowShowsContentWhenRefreshedAsANormalRow() {
        BaseSettingContainer container = newContainer();
        RecyclerView list = show(container, Collections.singletonList(new SettingItem(ItemStyle.PLACEHOLDER)));
        View row = list.getChildAt(0);

        show(container, Collections.singletonList(new SettingItem("清理缓存", R.drawable.ic_setting_arrow, ItemStyle.ARROW)));

        assertSame(row, list.getChildAt(0));
        assertEquals(View.VISIBLE, row.findViewById(R.id.setting_common_view).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.setting_blank_view).getVisibility());
    }

    /** A row that showed an arrow and an icon loses both when the items change to a switch row without icon. */
    @Test
    public void arrowRowRefreshedAsASwitchHidesArrowAndIcon() {
        BaseSettingContainer container = newContainer();
        RecyclerView list = show(container, Collections.singletonList(new SettingItem("清理缓存", R.drawable.ic_setting_arrow, ItemStyle.ARROW)));
        View row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.setting_item_icon).getVisibility());

        show(container, Collections.singletonList(new SettingItem("消息通知", ItemStyle.SWITCH)));

        assertSame(row, list.getChildAt(0));
        assertEquals(View.VISIBLE, row.findViewById(R.id.switch_btn).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.end_arrow_icon).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.setting_item_icon).getVisibility());
    }
}
