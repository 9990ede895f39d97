package com.obraren.page.speedup;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 完成标志：绿色圆圈中的对勾，startAnimation() 时对勾逐渐画出
 */
public class CompleteLogoView extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint checkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress = 1f;

    public CompleteLogoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(Color.rgb(0x2E, 0xB8, 0x5C));
        checkPaint.setColor(Color.WHITE);
        checkPaint.setStyle(Paint.Style.STROKE);
        checkPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void startAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(600);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = Math.min(w, h) / 2f;
        canvas.drawCircle(w / 2f, h / 2f, r, circlePaint);
        checkPaint.setStrokeWidth(r / 6f);
        // 对勾两段：左下一段占前一半进度，右上一段占后一半
        float x0 = w / 2f - r / 2f, y0 = h / 2f;
        float x1 = w / 2f - r / 8f, y1 = h / 2f + r / 3f;
        float x2 = w / 2f + r / 2f, y2 = h / 2f - r / 3f;
        float first = Math.min(progress * 2f, 1f);
        canvas.drawLine(x0, y0, x0 + (x1 - x0) * first, y0 + (y1 - y0) * first, checkPaint);
        if (progress > 0.5f) {
            float second = (progress - 0.5f) * 2f;
            canvas.drawLine(x1, y1, x1 + (x2 - x1) * second, y1 + (y2 - y1) * second, checkPaint);
        }
    }
}
