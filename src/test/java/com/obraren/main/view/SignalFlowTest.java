package com.obraren.main.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import com.obraren.main.R;
import com.obraren.main.databinding.LayoutSignalFlowBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignalFlowTest {

    @Test
    public void inflatedSignalFlowShowsItsItemAndTakesClicks() {
        SignalFlow flow = LayoutSignalFlowBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication())).getRoot();

        assertNotNull(flow.findViewById(R.id.signal_flow));
        assertTrue(flow.hasOnClickListeners());
    }
}
