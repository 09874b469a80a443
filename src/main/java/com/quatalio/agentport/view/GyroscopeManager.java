/*
 * Process-wide singleton that integrates the gyroscope's y-axis angular speed into a clamped angle
 * and sends it, as a fraction of the maximum angle, to every attached GyroscopeImageView. register
 * must be called with an Activity to start sensor events and unregister to stop them; views add
 * and remove themselves on attach and detach. The angle is kept across register cycles, while the
 * timestamp reset means the first event after registering only sets the time base.
 */
package com.quatalio.agentport.view;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 陀螺仪：页面显示时注册，把手机左右转动的角度分发给 GyroscopeImageView（全景图随手机转动平移）
 */
public class GyroscopeManager implements SensorEventListener {

    /** 转动到这个角度（弧度）时图片平移到边缘 */
    private static final double MAX_ROTATE_RADIAN = Math.PI / 9;
    /**
     * Converts sensor timestamps, which are in nanoseconds, to seconds.
     */
    private static final float NS2S = 1.0f / 1000000000.0f;

    private static GyroscopeManager instance;

    private final List<GyroscopeImageView> views = new ArrayList<>();
    private SensorManager sensorManager;
    private long lastTimestamp;
    /**
     * Accumulated angle in radians, kept within plus or minus MAX_ROTATE_RADIAN.
     */
    private double rotateRadianY;

    public static synchronized GyroscopeManager getInstance() {
        if (instance == null) {
            instance = new GyroscopeManager();
        }
        return instance;
    }

    void addView(GyroscopeImageView view) {
        // The contains check keeps a view from being updated twice per event if it attaches again.
        if (!views.contains(view)) {
            views.add(view);
        }
    }

    void removeView(GyroscopeImageView view) {
        views.remove(view);
    }

    public void register(Activity activity) {
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (sensor != null) {
            // Zeroing the time base keeps the time spent unregistered from being integrated as
            // rotation.
            lastTimestamp = 0;
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void unregister(Activity activity) {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (lastTimestamp != 0) {
            // A rate of 0.5 rad/s over a 20 ms gap adds 0.01 rad. The angle is clamped to about
            // 0.349 rad, and progress is angle over maximum, so 0.1745 rad gives 0.5.
            float dT = (event.timestamp - lastTimestamp) * NS2S;
            rotateRadianY += event.values[1] * dT;
            rotateRadianY = Math.max(-MAX_ROTATE_RADIAN, Math.min(MAX_ROTATE_RADIAN, rotateRadianY));
            float progress = (float) (rotateRadianY / MAX_ROTATE_RADIAN);
            for (GyroscopeImageView view : views) {
                view.updateProgress(progress);
            }
        }
        lastTimestamp = event.timestamp;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
