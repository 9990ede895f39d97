package com.obraren.page.speedup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.obraren.page.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WifiBoostResultViewTest {

    @Test
    public void wifiResultCountsUpToTheBoost() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        WifiBoostResultView view = new WifiBoostResultView(activity, null);
        // what the layout inflater does after reading the view from XML
        view.onFinishInflate();
        activity.setContentView(view);
        assertEquals("WiFi已提速", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());

        view.showResult();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        int boost = Integer.parseInt(((TextView) view.findViewById(R.id.tv_num)).getText().toString());
        assertTrue(String.valueOf(boost), boost >= 10 && boost <= 19);
    }
}
