/*
 * Treats a strong accelerometer reading as a shake and reports it to the activity. A report needs
 * the cooldown since lastShakeTime to have passed and isShaking to be false. It then sets
 * isShaking and sends message 1000004.
 */
package com.garberia.hypnotherapist.mix;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

class ChangeMixSensorListener implements SensorEventListener {

    final ChangeMixActivity activity;

    ChangeMixSensorListener(ChangeMixActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[SensorManager.DATA_X];
            float y = event.values[SensorManager.DATA_Y];
            float z = event.values[SensorManager.DATA_Z];
            // Readings are in m/s², so one axis must pass 19, about twice gravity at rest, before
            // the event counts.
            if ((Math.abs(x) > 19 || Math.abs(y) > 19 || Math.abs(z) > 19)) {
                long time = System.currentTimeMillis() - activity.lastShakeTime;
                // Example: a shake 1500 ms after lastShakeTime is ignored, while one at 2500 ms
                // fires if isShaking is false.
                if (time > 2000 && !activity.isShaking) {
                    // This is set before sending so that later events from the same shake cannot
                    // send the message again.
                    activity.isShaking = true;
                    activity.sendMessage(1000004);
                }
            }
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
