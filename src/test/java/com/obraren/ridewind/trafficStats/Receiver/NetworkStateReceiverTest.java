package com.obraren.ridewind.trafficStats.Receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class NetworkStateReceiverTest {

    @After
    public void tearDown() {
        NetworkStateReceiver.unregister(RuntimeEnvironment.getApplication());
    }

    /** After unregistering, a connectivity change goes to the listener of the latest register. */
    @Test
    public void connectivityChangeReachesTheListenerRegisteredLast() {
        Application app = RuntimeEnvironment.getApplication();
        AtomicInteger first = new AtomicInteger();
        AtomicInteger second = new AtomicInteger();
        NetworkStateReceiver.register(app, first::incrementAndGet);
        NetworkStateReceiver.unregister(app);
        NetworkStateReceiver.register(app, second::incrementAndGet);

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, first.get());
        assertEquals(1, second.get());
    }
}
