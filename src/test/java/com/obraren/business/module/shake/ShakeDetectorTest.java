package com.obraren.business.module.shake;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * The shake detector works only for the app whose name it holds (a hidden string): for this app's
 * name it stays blocked, so turning the sensor on, as the web page's bridge does, registers no
 * accelerometer listener and no shake can fire.
 */
@RunWith(RobolectricTestRunner.class)
public class ShakeDetectorTest {

    @Test
    public void blockedDetectorRegistersNoSensor() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(sensors);
        shadow.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));

        ShakeDetector.setShakeThreshold(ShakeDetector.DEFAULT_THRESHOLD);
        ShakeDetector.getInstance().updateSensorUsage(true);

        assertTrue(shadow.getListeners().isEmpty());
    }
}
