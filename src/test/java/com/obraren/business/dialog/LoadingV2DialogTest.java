package com.obraren.business.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.obraren.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The loading dialog without an image link plays its own six-frame animation instead of the
 * Lottie one.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingV2DialogTest {

    @Test
    public void withoutImageLinkThePlainFramesPlay() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoadingV2Dialog dialog = new LoadingV2Dialog(activity);
        dialog.show();

        assertEquals(View.GONE, dialog.findViewById(R.id.lottie_animation_view).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.default_animation).getVisibility());
        ImageView frames = dialog.findViewById(R.id.default_animation_iv);
        AnimationDrawable animation = (AnimationDrawable) frames.getDrawable();
        assertEquals(6, animation.getNumberOfFrames());
        assertTrue(animation.isRunning());
    }
}
