/*
 * Draws a centred line rotated by a tilt angle computed from accelerometer readings, and colours
 * it by how close that angle is to 0. The sensor listener exists only while the view is attached,
 * and each reading triggers a redraw.
 */
package io.dcloud.uniplugin.fkcamera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水平参考线：按重力方向画一条过中心的线，手机放平（误差 2° 内）时变绿，提示拍摄时保持水平
 */
public class LineDirectionSensorView extends View implements SensorEventListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float angle;

    public LineDirectionSensorView(Context context) {
        this(context, null);
    }

    public LineDirectionSensorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4f);
    }

    /** 当前倾斜角度（度），0 为水平 */
    public float getAngle() {
        return angle;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SensorManager manager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (manager != null) {
            Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                // Without an accelerometer nothing is registered, angle stays 0 and the line stays
                // green.
                manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        SensorManager manager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (manager != null) {
            manager.unregisterListener(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // atan2 of the X and Y readings gives the tilt in the screen plane: upright portrait (x 0,
        // y 9.8) gives 0°, and x 0.34 with y 9.8 gives about 1.99°, which is still green.
        angle = (float) Math.toDegrees(Math.atan2(event.values[0], event.values[1]));
        invalidate();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The line spans two thirds of the width: on a 900-pixel view it runs from x 150 to x 750.
        float half = getWidth() / 3f;
        paint.setColor(Math.abs(angle) <= 2f ? Color.GREEN : Color.WHITE);
        canvas.save();
        // restore undoes the rotation, so only the line turns.
        canvas.rotate(angle, cx, cy);
        canvas.drawLine(cx - half, cy, cx + half, cy, paint);
        canvas.restore();
    }
}
