/*
 * Single tab cell that holds an icon, a title and an optional background image. bind stores a
 * MainTabBean and a selected flag, and updateView loads the matching icon URL through Glide and
 * colors the title, so a bean must be bound before any bind with null. Loaded drawables go into
 * caches shared from MainTabLayout, keyed by the bean's id. GIF URLs are decoded as animated
 * drawables and started once loaded. The colors are read when bind runs, so setColors must come
 * first to take effect.
 */
package com.obraren.main.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obraren.app.StringHelper;
import com.obraren.main.R;
import com.obraren.main.tab.bean.MainTabBean;
import com.obraren.tool.utils.DensityUtils;

import java.util.HashMap;

import pl.droidsonroids.gif.GifImageView;

public class MainTabView extends RelativeLayout {

    //是否选中
    private boolean selected = false;

    private ImageView tabBg;

    private GifImageView iconGifView;
    /**
     * 动态icon 缓存。
     */
    private HashMap<Integer, Drawable> selectedIconCache;
    /**
     * 静态Icon 缓存。
     */
    private HashMap<Integer, Drawable> unselectedIconCache;

    private TextView tabName;

    /**
     * Kept when bind receives null, which lets selectTab toggle the selected state without
     * supplying the bean.
     */
    private MainTabBean bean;
    /**
     * 普通状态下的字体颜色。
     */
    private int normalTextColor;
    /**
     * 选中状态下的字体颜色。<br>
     */
    private int selectedTextColor;

    public MainTabView(Context context) {
        super(context);
        initViews(context);
    }

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MainTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // attachToRoot true places the layout's children under this view, so the findViewById
        // calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.main_tab_view, this, true);
        iconGifView = findViewById(R.id.tab_icon);
        tabBg = findViewById(R.id.iv_tab_bg);
        tabName = findViewById(R.id.tab_name);
    }

    private void loadIcon(final Context applicationContext, final GifImageView iconGifView, String url, final HashMap cache, final int index) {
        // A null URL becomes an empty string so the suffix check below cannot throw; Glide then
        // receives the empty string.
        if (url == null) {
            url = "";
        }
        // Lower-casing makes the suffix test ignore letter case; a match loads the URL as an
        // animated GIF.
        if (url.toLowerCase().endsWith(StringHelper.getText(""))) {
            // DiskCacheStrategy.DATA keeps the downloaded source bytes on disk.
            Glide.with(applicationContext)
                    .asGif()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(new SimpleTarget<GifDrawable>() {
                        @Override
                        public void onResourceReady(@NonNull GifDrawable resource,
                                                    @Nullable Transition<? super GifDrawable> transition) {
                            // The cache is null after detach, so results that arrive late only
                            // update the view.
                            if (cache != null) {
                                cache.put(index, resource);
                            }
                            if (iconGifView != null) {
                                iconGifView.setImageDrawable(resource);
                                startGif(resource);
                            }
                        }
                    });
        } else {
            // Other URLs load as plain drawables with Glide's default disk caching and are not
            // started.
            Glide.with(applicationContext).load(url).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource,
                                            @Nullable Transition<? super Drawable> transition) {
                    if (cache != null) {
                        cache.put(index, resource);
                    }
                    if (iconGifView != null) {
                        iconGifView.setImageDrawable(resource);
                    }
                }
            });
        }

    }

    private void updateView() {
        Context context = getContext();
        // The cache key is the bean id, not the position, so tabs with equal ids share a slot.
        int index = bean.id;
        iconGifView.setVisibility(VISIBLE);
        if (selected) {
            loadIcon(context, iconGifView, bean.iconSelected, selectedIconCache, index);
        } else {
            loadIcon(context, iconGifView, bean.iconUnSelect, unselectedIconCache, index);
        }

        tabName.setText(bean.title);
        if (selected) {
            tabName.setTextColor(selectedTextColor);
        } else {
            tabName.setTextColor(normalTextColor);
        }

    }

    private void startGif(Drawable drawable) {
        // Only a GifDrawable can animate; other drawables are left as they are.
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unselectedIconCache = null;
        selectedIconCache = null;
    }

    public void setColors(int normalColor, int selectedColor) {
        this.normalTextColor = normalColor;
        this.selectedTextColor = selectedColor;
    }

    public void setBgVisible(boolean visible) {
        if (tabBg == null) {
            return;
        }
        if (visible) {
            tabBg.setVisibility(View.VISIBLE);
        } else {
            tabBg.setVisibility(View.GONE);
        }
    }

    public void bind(MainTabBean bean, boolean selected) {
        if (bean != null) {
            this.bean = bean;
        }
        // The flag is set even when bean is null, and the icon is reloaded on every call.
        this.selected = selected;
        updateView();
    }

    /**
     * The first argument becomes the unselected-icon cache and the second becomes the
     * selected-icon cache.
     */
    public void setIconCaches(HashMap<Integer, Drawable> iconUnselectedCache, HashMap<Integer, Drawable> iconSelectedCache) {
        this.unselectedIconCache = iconUnselectedCache;
        this.selectedIconCache = iconSelectedCache;
    }

    public MainTabBean getBean() {
        return bean;
    }

    public void adjustIconSize() {
        if (iconGifView == null) {
            return;
        }
        // The cast assumes the icon's parent in the inflated layout is a RelativeLayout.
        LayoutParams layoutParams = (LayoutParams) iconGifView.getLayoutParams();
        // The icon becomes a 48dp square with a 10dp top margin; this is applied to center tabs.
        layoutParams.width = DensityUtils.dp(48);
        layoutParams.height = DensityUtils.dp(48);
        layoutParams.topMargin = DensityUtils.dp(10);

        iconGifView.setLayoutParams(layoutParams);
    }

}
