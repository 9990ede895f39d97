package com.tools.base.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.obraren.tool.base.databinding.LayoutTitlebarBinding;

/**
 * 页面标题栏：返回键关闭所在页面，标题取页面标题
 */
public class BaseCustomTitleBar extends FrameLayout {

    public BaseCustomTitleBar(Context context) {
        this(context, null);
    }

    public BaseCustomTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutTitlebarBinding binding = LayoutTitlebarBinding.inflate(LayoutInflater.from(context), this, true);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            binding.tvTitle.setText(activity.getTitle());
            binding.imgBack.setOnClickListener(v -> activity.finish());
        }
    }
}
