/*
 * Draws a 3x3 grid of cells inside the largest centred square and records, in touch order and
 * without repeats, each cell the finger comes close to. onTouchEvent fills the choose list and the
 * finger position; onDraw draws rings, dots on chosen cells, lines between them and a trailing
 * line to the finger. On lift, a copy of the sequence goes to the listener.
 */
package com.quatalio.agentport.view.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格手势密码：手指划过的格子（0-8）按顺序记下，抬手时回调 onGestureCodeInput；
 * reset 清空当前绘制
 */
public class GestureLockViewGroup extends View {

    public interface OnGestureLockViewListener {
        /** 一次绘制结束，按划过顺序给出格子序号 */
        void onGestureCodeInput(List<Integer> chooseList);

        void checkedSuccess();

        void checkedFail();
    }

    private static final int COUNT = 3;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Chosen cell indexes in touch order; index is row * 3 + column, so top-left is 0, centre 4
     * and bottom-right 8.
     */
    private final List<Integer> choose = new ArrayList<>();
    private OnGestureLockViewListener listener;
    /**
     * -1 means no finger is down; onDraw then skips the trailing line.
     */
    private float touchX = -1;
    private float touchY = -1;

    public GestureLockViewGroup(Context context) {
        this(context, null);
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(3);
        circlePaint.setColor(0xFFCCCCCC);
        selectedPaint.setColor(0xFFFF6A00);
        linePaint.setColor(0xFFFF6A00);
        linePaint.setStrokeWidth(6);
    }

    public void setOnGestureLockViewListener(OnGestureLockViewListener listener) {
        this.listener = listener;
    }

    /**
     * Also run at every ACTION_DOWN, so each gesture starts from an empty sequence.
     */
    public void reset() {
        choose.clear();
        touchX = -1;
        touchY = -1;
        invalidate();
    }

    private float cell() {
        // A third of the shorter side, so the grid stays square and is centred along the longer
        // side.
        return Math.min(getWidth(), getHeight()) / (float) COUNT;
    }

    private float centerX(int index) {
        // A 900x1200 view gives cell 300, no horizontal offset and a vertical offset of 150; index
        // 5 (column 2, row 1) has its centre at (750, 600).
        return (index % COUNT + 0.5f) * cell() + (getWidth() - cell() * COUNT) / 2f;
    }

    private float centerY(int index) {
        return (index / COUNT + 0.5f) * cell() + (getHeight() - cell() * COUNT) / 2f;
    }

    private int hit(float x, float y) {
        // The hit radius is a third of a cell (100 px for a 300 px cell), larger than the drawn
        // ring's quarter, so a touch just outside a ring still counts; radii under half a cell
        // keep cells from overlapping.
        float radius = cell() / 3f;
        for (int i = 0; i < COUNT * COUNT; i++) {
            float dx = x - centerX(i);
            float dy = y - centerY(i);
            if (dx * dx + dy * dy <= radius * radius) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // No break: the down falls through to the move case, so the first touch point can
                // itself select a cell.
                reset();
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                int index = hit(touchX, touchY);
                // Revisited cells are ignored, and a cell between two chosen ones is added only if
                // the finger itself comes within its hit radius.
                if (index >= 0 && !choose.contains(index)) {
                    choose.add(index);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                touchX = -1;
                touchY = -1;
                invalidate();
                // A copy is passed so the listener can keep it after reset clears the list; a
                // gesture that touched no cell gives no callback.
                if (!choose.isEmpty() && listener != null) {
                    listener.onGestureCodeInput(new ArrayList<>(choose));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rings use a quarter of a cell as radius, and chosen cells get a filled dot a third of
        // that size.
        float radius = cell() / 4f;
        for (int i = 0; i < COUNT * COUNT; i++) {
            canvas.drawCircle(centerX(i), centerY(i), radius, circlePaint);
            if (choose.contains(i)) {
                canvas.drawCircle(centerX(i), centerY(i), radius / 3f, selectedPaint);
            }
        }
        // Lines join consecutive choices in the order they were made.
        for (int i = 1; i < choose.size(); i++) {
            canvas.drawLine(centerX(choose.get(i - 1)), centerY(choose.get(i - 1)),
                    centerX(choose.get(i)), centerY(choose.get(i)), linePaint);
        }
        // The trailing line to the finger is drawn only while a finger is down.
        if (!choose.isEmpty() && touchX >= 0) {
            int last = choose.get(choose.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, linePaint);
        }
    }
}
