/*
 * Page loading view whose Lottie animation child is shown or hidden together with the view itself.
 * The animation is looked up once children are inflated, and until then visibility changes affect
 * only the container.
 */
package com.obraren.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.business.R;

public class CommonPageLoading extends LinearLayout {

    private LottieAnimationView animationView;

    public CommonPageLoading(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        animationView = findViewById(R.id.gifView);
        // Lottie load failures are sent to printStackTrace.
        animationView.setFailureListener(Throwable::printStackTrace);
    }

    @Override
    public void setVisibility(int visibility) {
        if (animationView == null) { // 页面刚刚创建的时候，还没有这个值。
            super.setVisibility(visibility);
            return;
        }

        // GONE and INVISIBLE both set the animation to GONE; any other value makes it VISIBLE. The
        // container itself then takes the exact value asked for.
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            animationView.setVisibility(GONE);
        } else {
            animationView.setVisibility(VISIBLE);
        }
        super.setVisibility(visibility);


    }

    public CommonPageLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonPageLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
