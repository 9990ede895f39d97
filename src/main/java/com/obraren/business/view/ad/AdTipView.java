/*
 * Floating ad tip: HTML text plus an optional icon, placed over the top activity's content view.
 * setData stores the tag, HTML and icon URL. show waits 100 ms on TaskRunner, then shows the tip
 * only if its tag matches the stored one and HTML is present, or hides it. Attachment is posted to
 * the content view and tags the tip with its class name, replacing an earlier view found with that
 * tag.
 */
package com.obraren.business.view.ad;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.obraren.business.R;

import unnamed.MediaLoader;
import unnamed.TaskRunner;

/**
 * 广告提示控件，内容为Html格式，
 */
public class AdTipView extends FrameLayout {
    private TextView tipView;
    private ImageView iconView;
    private String tipHtml;
    private String adTag;// 广告唯一标识
    private String iconUrl;
    private final Context context;

    public AdTipView(@NonNull Context context) {
        this(context, null);
    }

    public AdTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.business_common_ad_tip, this);
        bindViews();
        // Starts hidden; only refreshTip makes it visible.
        setVisibility(GONE);

    }

    private void bindViews() {
        tipView = findViewById(R.id.tv_tip);
        iconView = findViewById(R.id.iv_icon);
    }

    /**
     * 将自身添加到父布局中
     */
    private void attachToParent(View parent, String attachTagId) {
        // Any view found with this tag is cast to AdTipView. If it is this instance, nothing is
        // moved.
        AdTipView child = (AdTipView) parent.findViewWithTag(attachTagId);
        if (child != null) {
            if (child == this) {
                // 如果已经是自己了，就不重复贴上去了
                return;
            }
            // 如果已经存在同类型的View，则将其移除
            ((ViewGroup) parent).removeView(child);
        }
        this.setTag(attachTagId);
        LayoutParams llParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ((ViewGroup) parent).addView(this, llParam);
        // Moves it to the end of the child order so it draws over the rest of the content.
        this.bringToFront();
    }

    /**
     * 刷新文字提示内容
     */
    private void refreshTip(String adTag) {
        // A tag that differs from the one given to setData means the request is for another ad, so
        // the tip hides rather than showing stale text.
        if (TextUtils.isEmpty(tipHtml)
                || TextUtils.isEmpty(adTag)
                || !adTag.equals(this.adTag)) {
            this.setVisibility(GONE);
            return;
        }
        tipView.setText(Html.fromHtml(tipHtml));
        if (TextUtils.isEmpty(iconUrl)) {
            iconView.setVisibility(GONE);
        } else {
            // The icon is loaded at 28 dp square.
            MediaLoader.loadImageWithSize(context, iconView, iconUrl, SizeUtils.dp2px(28), SizeUtils.dp2px(28));
            iconView.setVisibility(VISIBLE);
        }
        attachToActivity();
        this.setVisibility(VISIBLE);
    }

    public void attachToActivity() {
        // android.R.id.content is the activity's content frame. Adding is posted, so
        // setVisibility(VISIBLE) in refreshTip runs before the view is actually attached.
        final View decodeView = ActivityUtils.getTopActivity().findViewById(android.R.id.content);
        final String tag = this.getClass().getName();
        if (decodeView instanceof ViewGroup) {
            decodeView.post(() -> attachToParent(decodeView, tag));
        }
    }

    public void setData(String adTag, String tipHtml, String iconUrl) {
        this.adTag = adTag;
        this.tipHtml = tipHtml;
        this.iconUrl = iconUrl;
    }

    public void dismiss() {
        this.setVisibility(GONE);
        // Detaching lets a later attachToActivity add it again under the same tag.
        ViewParent parent = this.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    public void show(String adTag) {
        TaskRunner.postDelayed(() -> refreshTip(adTag), 100);
    }
}
