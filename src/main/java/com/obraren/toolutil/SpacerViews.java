/*
 * Builds a blank spacer: an empty child View inside a new RelativeLayout, matching the parent's
 * width, with a height passed through DensityUtils.dp2px.
 */
package com.obraren.toolutil;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obraren.tool.utils.DensityUtils;

public class SpacerViews {
    public static View createSpacer(int height,Context context) {

        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.addView(new View(context), new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(height)));
        return relativeLayout;


    }
}
