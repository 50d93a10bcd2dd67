// Stand-in for Cocos2d-x's Cocos2dxAccelerometer (motion sensors for games), which no registry
// serves: the sensor manager and the three sensors the host registers it for.
package org.cocos2dx.lib;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class Cocos2dxAccelerometer implements SensorEventListener {
    /** The sensor manager. */
    public final SensorManager u;
    /** Accelerometer, linear acceleration and gyroscope; null where the device has none. */
    public final Sensor aK;
    public final Sensor fg;
    public final Sensor al;

    public Cocos2dxAccelerometer(Context context) {
        u = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        aK = u.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        fg = u.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        al = u.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // A native engine takes the readings; there is none here.
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
