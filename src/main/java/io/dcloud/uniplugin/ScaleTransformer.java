/*
 * Scales each item by its distance from the center of a DiscreteScrollView; the Builder fills the
 * fields and works out the scale range at build time.
 */
package io.dcloud.uniplugin;

import android.view.View;

import io.dcloud.uniplugin.fk.DiscreteScrollItemTransformer;

/**
 * 居中条目按 maxScale 显示，离中心一格及以外按 minScale，中间按距离线性过渡
 */
public class ScaleTransformer implements DiscreteScrollItemTransformer {
    private Pivot.X pivotX = Pivot.X.CENTER;
    private Pivot.Y pivotY = Pivot.Y.CENTER;
    private float minScale = 0.8f;
    private float maxMinDiff = 0.2f;

    @Override
    public void transformItem(View item, float position) {
        pivotX.setOn(item);
        pivotY.setOn(item);
        // With the defaults 0.8 and 0.2, position 0.5 gives closeness 0.5 and scale 0.9, and
        // positions at or beyond ±1 stay at 0.8.
        float closeness = 1 - Math.min(1f, Math.abs(position));
        float scale = minScale + maxMinDiff * closeness;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();
        private float maxScale = 1f;

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public Builder setMaxScale(float scale) {
            maxScale = scale;
            return this;
        }

        public Builder setPivotX(Pivot.X pivot) {
            transformer.pivotX = pivot;
            return this;
        }

        public Builder setPivotY(Pivot.Y pivot) {
            transformer.pivotY = pivot;
            return this;
        }

        public ScaleTransformer build() {
            // The range is computed here, so setMinScale and setMaxScale may come in any order;
            // each build call returns the same instance.
            transformer.maxMinDiff = maxScale - transformer.minScale;
            return transformer;
        }
    }
}
