package com.tools.base.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;

/**
 * 透明状态栏的 Activity 基类：内容延伸到状态栏下
 */
public abstract class BaseTransparentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.transparentStatusBar(this);
        getWindow().getDecorView().setBackgroundColor(Color.BLACK);
    }
}
