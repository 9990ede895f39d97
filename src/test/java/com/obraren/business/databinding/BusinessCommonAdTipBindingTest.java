package com.obraren.business.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BusinessCommonAdTipBindingTest {

    @Test
    public void inflatesItsLayoutThroughTheGeneratedR() {
        BusinessCommonAdTipBinding binding =
                BusinessCommonAdTipBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        assertTrue(binding.getRoot() instanceof FrameLayout);
        assertNotNull(binding.ivIcon);
        assertSame(binding.tvTip, binding.getRoot().findViewById(com.obraren.app.R.id.tv_tip));
        assertTrue(binding.ivIcon instanceof ImageView);
        assertTrue(binding.tvTip instanceof TextView);
    }
}
