/*
 * A FrameLayout that lists SettingItem rows in a vertical RecyclerView, configured from XML
 * attributes. The constructor reads the item layout, which falls back to item_setting_layout when
 * unset. It also reads whether rows draw a divider (default true), a row height in pixels, and a
 * right-hand icon with its corner radius, then inflates its binding. onFinishInflate builds a
 * CommonCenterAdapter from those values and attaches it, and setItems then passes each list
 * straight to the adapter.
 */
package com.obraren.business.module.setting.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obraren.business.R;
import com.obraren.business.databinding.LayoutBaseSettingContainerBinding;
import com.obraren.business.module.person.CommonCenterAdapter;
import com.obraren.business.module.person.SettingItem;

import java.util.List;

public class BaseSettingContainer extends FrameLayout {

    private final LayoutBaseSettingContainerBinding binding;

    /**
     * Created in onFinishInflate, so setItems must not be called before the view has finished
     * inflating.
     */
    private CommonCenterAdapter adapter;
    @LayoutRes
    private final int itemLayoutRes;
    //每个item分割线是否显示
    private final boolean needLine;
    //item高度
    private final int itemHeight;
    //右侧icon图片
    private final Drawable rightIconSrc;
    //右侧icon圆角
    private final int rightIconRadius;

    public BaseSettingContainer(@NonNull Context context) {
        this(context, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        adapter = new CommonCenterAdapter(needLine, itemLayoutRes);
        // Both changeItemHigh overloads run before the adapter is attached. itemHeight is 0 and
        // rightIconSrc is null when their attributes are absent.
        adapter.changeItemHigh(itemHeight);
        adapter.changeItemHigh(rightIconSrc,rightIconRadius);
        binding.settingRv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.settingRv.setAdapter(adapter);
    }

    public void setItems(List<SettingItem> items) {
        this.adapter.bindData(items);
    }

    public BaseSettingContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseSettingContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseSettingContainer);
        itemLayoutRes = typedArray.getResourceId(R.styleable.BaseSettingContainer_item_setting_layout, R.layout.item_setting_layout);
        needLine = typedArray.getBoolean(R.styleable.BaseSettingContainer_need_line, true);
        // getDimensionPixelOffset truncates toward zero, so a dimension that resolves to 48.7 px
        // is stored as 48.
        itemHeight = typedArray.getDimensionPixelOffset(R.styleable.BaseSettingContainer_item_height, 0);
        rightIconRadius = typedArray.getDimensionPixelOffset(R.styleable.BaseSettingContainer_right_icon_radius, 0);
        rightIconSrc = typedArray.getDrawable(R.styleable.BaseSettingContainer_right_icon_src);
        // Every read above must happen before the TypedArray is recycled.
        typedArray.recycle();
        binding = LayoutBaseSettingContainerBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
