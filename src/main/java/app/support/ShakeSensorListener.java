/*
 * Turns accelerometer readings into shake callbacks. Each event's x, y and z values are divided by
 * standard gravity, and the length of that vector is compared with a fixed limit before the
 * assigned detector's onShake runs. Both callbacks first ask SafeGuard whether this listener is
 * disabled, and they hand any throwable to SafeGuard instead of letting it reach the sensor
 * framework.
 */
package app.support;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import crashguard.SafeGuard;

import kotlin.jvm.internal.Intrinsics;

public final class ShakeSensorListener implements SensorEventListener {
    /**
     * Stays null until assigned; while it is null every sensor event is ignored.
     */
    public ShakeDetector shakeDetector;

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (!SafeGuard.isDisabled(this)) {
            try {
                Intrinsics.checkNotNullParameter(sensor, "sensor");
            } catch (Throwable e) {
                SafeGuard.handleThrowable(this, e);
            }
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (!SafeGuard.isDisabled(this)) {
            try {
                Intrinsics.checkNotNullParameter(sensorEvent, "event");
                ShakeDetector detector = this.shakeDetector;
                if (detector != null) {
                    float[] values = sensorEvent.values;
                    // An event with fewer than three values throws here, and the catch below
                    // passes that error to SafeGuard.
                    float x = values[0];
                    float y = values[1];
                    float z = values[2];
                    // Example: a device at rest reports about (0, 0, 9.80665), giving gz 1.0 and a
                    // magnitude of 1.0, well under the 2.3 limit.
                    double gx = x / SensorManager.GRAVITY_EARTH;
                    double gy = y / SensorManager.GRAVITY_EARTH;
                    double gz = z / SensorManager.GRAVITY_EARTH;
                    // An acceleration above 2.3 g counts as a shake
                    if (Math.sqrt(gz * gz + (gy * gy + gx * gx)) > 2.3d) {
                        detector.onShake();
                    }
                }
            } catch (Throwable e) {
                SafeGuard.handleThrowable(this, e);
            }
        }
    }
}
