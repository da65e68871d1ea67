/*
 * Wraps a SensorManager. registerSensor subscribes this object to one sensor type per call, and
 * onSensorChanged routes each event by its sensor type to the callback. The same listener can
 * cover several sensors, and unregisterSensor drops all of them at once. Events from any other
 * sensor type are ignored.
 */
package com.kuaishou.xiao.tieshi.utils.steputils;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the sensors it is asked for and hands their readings to the callback: the step
 * counter's total to refreshStep, the accelerometer's x, y, z to refreshAcc.
 */
public class SensorController implements SensorEventListener {

    public interface SensorCallback {
        void refreshStep(int step);

        void refreshAcc(float[] accs);
    }

    private SensorManager mSensorManager;
    private SensorCallback mCallback;

    public SensorController(SensorManager sensorManager, SensorCallback callback) {
        mSensorManager = sensorManager;
        mCallback = callback;
    }

    /**
     * A phone without that sensor is simply not listened to.
     */
    public void registerSensor(int type, int rate) {
        Sensor sensor = mSensorManager.getDefaultSensor(type);
        if (sensor != null) {
            mSensorManager.registerListener(this, sensor, rate);
        }
    }

    public void unregisterSensor() {
        mSensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_STEP_COUNTER:
                // The step counter reports a running total since the last reboot as a float; the
                // cast truncates it to an int.
                mCallback.refreshStep((int) event.values[0]);
                break;
            case Sensor.TYPE_ACCELEROMETER:
                // accs is event.values itself: x, y and z in m/s², gravity included.
                mCallback.refreshAcc(event.values);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
