package com.obraren.tool.utils.permission;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * 申请权限时在系统弹窗上方显示用途说明，点按即关闭
 */
public class PermissionGuideActivity extends AppCompatActivity {

    public static final String EXTRA_GUIDE_MESSAGE = "guide_message";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER_HORIZONTAL);
        message.setText(getIntent().getStringExtra(EXTRA_GUIDE_MESSAGE));
        message.setOnClickListener(v -> finish());
        setContentView(message);
    }
}
