/*
 * Horizontal bar that builds one MainTabView per MainTabBean and keeps each child's position equal
 * to its list position, which selectTab and the click handler rely on. setTabs reuses, creates or
 * removes children, marks the default tab, and records the tab whose title matches defaultTitle.
 * setViewPager must supply the pager that clicks and WheelEvent move. Clicks go through
 * OnTabClickListener, which calls delayClickListener on its default path to switch pages. The
 * layout registers with EventBus in every constructor and unregisters on detach or on
 * ApplicationDestroyEvent.
 */
package com.obraren.main.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.obraren.app.StringHelper;
import com.obraren.business.tab.DelayClickListener;
import com.obraren.main.R;
import com.obraren.main.tab.OnTabClickListener;
import com.obraren.main.tab.bean.MainTabBean;
import com.obraren.tool.utils.DensityUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApplicationDestroyEvent;
import unnamed.WheelEvent;

/**
 * 主Tab切换，含主要tab组装逻辑
 */
public class MainTabLayout extends LinearLayout {

    /**
     * A tab whose title equals this text becomes pendingPosition.
     */
    private static final String defaultTitle = StringHelper.getText("");

    private static final String label = StringHelper.getText("");

    /**
     * Created in initState and shared by reference with every tab view; set to null on detach.
     */
    private HashMap<Integer, Drawable> iconSelectedCache;


    private int currentIndex;

    /**
     * Stays -1 until setTabs finds a tab titled defaultTitle; handleWheelEvent moves the pager to
     * this position.
     */
    private int pendingPosition = -1;

    private HashMap<Integer, Drawable> iconUnselectedCache;
    private List<MainTabBean> tabBeans;
    /**
     * 普通状态下的字体颜色。
     */
    private int normalColor;
    /**
     * 选中状态下的字体颜色。<br>
     */
    private int selectedColor;

    private ViewPager2 viewPager;

    private OnTabClickListener clickListener;

    private final DelayClickListener delayClickListener = new DelayClickListener() {
        @Override
        public void onDelayedClick(View view) {
            if (viewPager != null) {
                // indexOf matches only the same bean instance, because MainTabBean does not
                // override equals; passing false turns off the smooth scroll.
                int position = tabBeans.indexOf((MainTabBean) view.getTag());
                viewPager.setCurrentItem(position, false);
            }
        }
    };

    public MainTabLayout(Context context) {
        super(context);
        initState();
    }

    public MainTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initState();
    }

    public MainTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initState();
    }

    private void initState() {
        normalColor = getResources().getColor(R.color.color_a5abbb);
        selectedColor = getResources().getColor(R.color.color_0090ff);
        iconSelectedCache = new HashMap<>();
        iconUnselectedCache = new HashMap<>();
        EventBus.getDefault().register(this);
    }

    private MainTabView createTabView(MainTabBean bean) {
        MainTabView tabView = new MainTabView(getContext());
        tabView.setIconCaches(iconSelectedCache, iconUnselectedCache);
        // Each new child is appended at the end, so together with the loop in setTabs, child i
        // holds bean i.
        this.addView(tabView, createLayoutParams(bean));
        tabView.setOnClickListener(clickListener);
        return tabView;
    }

    private LayoutParams createLayoutParams(MainTabBean bean) {
        LayoutParams lp = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);//宽度设置为0，大小由weight值决定
        lp.weight = 1;
        // A center tab gets a fixed height of 78dp; parseBoolean is true only for "true" in any
        // letter case.
        if (Boolean.parseBoolean(bean.center)) {
            lp.height = DensityUtils.dp(78);
        }
        return lp;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleApplicationDestroyEvent(ApplicationDestroyEvent event) {
        if (event == null) {
            return;
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleWheelEvent(WheelEvent event) {
        if (event != null) {
            viewPager.setCurrentItem(pendingPosition);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        iconSelectedCache = null;
        iconUnselectedCache = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requires setTabs to have run and an index inside the list. Going from tab 0 to tab 2 rebinds
     * child 0 as unselected and child 2 as selected; selecting the current index only rebinds that
     * child.
     */
    public void selectTab(int index) {
        int lastSelected = currentIndex;
        currentIndex = index;
        MainTabBean bean = tabBeans.get(index);
        if (bean == null) {
            return;
        }
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setTitle(bean.title);
        }

        if (lastSelected != index) { // 选中的tab发生变化
            if (getChildAt(lastSelected) != null) { //选中之前的tab取消选择态
                ((MainTabView) getChildAt(lastSelected)).bind(null, false);
            }
        }
        if (getChildAt(currentIndex) != null) {
            ((MainTabView) getChildAt(currentIndex)).bind(null, true);
        }

    }

    public void setViewPager(ViewPager2 pager) {
        viewPager = pager;
    }

    public void setTabs(List<MainTabBean> beans) {
        tabBeans = beans;


        clickListener = new OnTabClickListener(null, delayClickListener);

        //默认被选中的tab角标
        int defaultTabIndex = 0;
        // The first tab with defaultShow wins. If there is none, index 0 looks selected but
        // currentIndex keeps its earlier value.
        for (int i = 0; i < beans.size(); i++) {
            //找到被选中的tab
            if (beans.get(i).defaultShow) {
                defaultTabIndex = i;
                currentIndex = i;
                break;
            }
        }
        for (int i = 0; i < beans.size(); i++) {
            MainTabBean bean = beans.get(i);
            MainTabView tabView;
            if (getChildAt(i) == null) {//大于tab 数目的都要添加
                tabView = createTabView(bean);
            } else {
                tabView = (MainTabView) getChildAt(i);
            }
            tabView.setTag(bean);
            tabView.setColors(normalColor, selectedColor);
            tabView.bind(bean, i == defaultTabIndex);
            if (Boolean.parseBoolean(bean.center)) {
                tabView.adjustIconSize();
                tabView.setBgVisible(true);
            }
            if (defaultTitle.equals(bean.title)) {
                // The loop has no break, so the last tab with this title is kept.
                pendingPosition = i;
            }
        }

        //删除多余的Tab
        int size = beans.size();
        int childCount = getChildCount();
        if (size < childCount) {
            // Removing from the end keeps the lower indices valid: with 5 children and 3 beans,
            // index 4 is removed and then index 3.
            for (int i = childCount - 1; i >= size; i--) {
                this.removeViewAt(i);
            }
        }
    }
}
