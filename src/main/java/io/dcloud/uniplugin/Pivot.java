/*
 * Enums that put a view's transform pivot at its start, middle or end, read from the current size,
 * so a width of 200 centers at 100.
 */
package io.dcloud.uniplugin;

import android.view.View;

/**
 * 变换的支点：X 方向左/中/右，Y 方向上/中/下
 */
public class Pivot {
    public enum X {
        LEFT, CENTER, RIGHT;

        public void setOn(View view) {
            view.setPivotX(this == LEFT ? 0 : this == CENTER ? view.getWidth() / 2f : view.getWidth());
        }
    }

    public enum Y {
        TOP, CENTER, BOTTOM;

        public void setOn(View view) {
            view.setPivotY(this == TOP ? 0 : this == CENTER ? view.getHeight() / 2f : view.getHeight());
        }
    }
}
