// Stand-in for Baidu Map SDK's com.baidu.mapapi.map.Marker (not obtainable here): an icon at a point, holding its options' values.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private LatLng position;
    private BitmapDescriptor icon;
    private final float alpha;
    private final String title;

    Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
        alpha = options.alpha;
        title = options.title;
        extraInfo = options.extraInfo;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        if (map != null) map.redraw();
    }

    public String getTitle() {
        return title;
    }

    /** Draws it above every other overlay of its map. */
    public void setToTop() {
        if (map != null) map.bringToTop(this);
    }

    /** The screen box of the icon, anchored at the middle of its bottom edge; null when it can't be placed. */
    Rect screenBounds(Projection projection, Context context) {
        if (position == null) return null;
        Point p = projection.toScreenLocation(position);
        Bitmap bitmap = icon == null ? null : icon.bitmap(context);
        int w = bitmap == null ? 1 : bitmap.getWidth();
        int h = bitmap == null ? 1 : bitmap.getHeight();
        return new Rect(p.x - w / 2, p.y - h, p.x - w / 2 + w, p.y);
    }

    @Override
    void draw(Canvas canvas, Projection projection, Context context) {
        Rect box = screenBounds(projection, context);
        Bitmap bitmap = icon == null ? null : icon.bitmap(context);
        if (box == null || bitmap == null) return;
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(Math.round(alpha * 255));
        canvas.drawBitmap(bitmap, box.left, box.top, paint);
    }
}
