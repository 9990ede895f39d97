package com.tools.base.view.textview;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 按控件宽度逐字换行的文本（中英文混排时不在单词边界才换行）
 */
public class AutoWrapTextView extends AppCompatTextView {

    public AutoWrapTextView(Context context) {
        super(context);
    }

    public AutoWrapTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 按当前宽度断行后设置文本，需在控件测量之后调用
     */
    public void setAdaptiveText(String text) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || text == null) {
            setText(text);
            return;
        }
        TextPaint paint = getPaint();
        StringBuilder wrapped = new StringBuilder();
        for (String line : text.split("\n", -1)) {
            int start = 0;
            while (start < line.length()) {
                int count = Math.max(1, paint.breakText(line, start, line.length(), true, width, null));
                wrapped.append(line, start, start + count);
                start += count;
                if (start < line.length()) {
                    wrapped.append('\n');
                }
            }
            wrapped.append('\n');
        }
        setText(wrapped.substring(0, wrapped.length() - 1));
    }
}
