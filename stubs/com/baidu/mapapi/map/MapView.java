// Stand-in for Baidu Map SDK's com.baidu.mapapi.map.MapView (not obtainable here): a plain FrameLayout that keeps
// the views added to it and draws its BaiduMap's overlays and the user's position over a blank ground (no tiles).
// Dragging moves the centre, a double tap zooms in, a tap goes to the marker under it or else to the map click
// listener; the zoom buttons and the scale bar follow showZoomControls/showScaleControl.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final LinearLayout zoomControls;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean scaleShown = true;
    private boolean paused;
    private float downX, downY;
    private long lastTapTime;
    private boolean dragging;
    private LatLng dragStartTarget;
    private Projection dragProjection;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(237, 234, 226));
        zoomControls = new LinearLayout(context);
        zoomControls.setOrientation(LinearLayout.VERTICAL);
        zoomControls.addView(zoomButton(context, "+", 1f));
        zoomControls.addView(zoomButton(context, "-", -1f));
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.BOTTOM));
    }

    private Button zoomButton(Context context, String label, final float step) {
        Button button = new Button(context);
        button.setText(label);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                        new MapStatus.Builder().zoom(map.getMapStatus().zoom + step).build()));
            }
        });
        return button;
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    public void showScaleControl(boolean show) {
        scaleShown = show;
        invalidate();
    }

    /** A saved state holds nothing the map needs back, so only the view is readied. */
    public void onCreate(Context context, Bundle savedInstanceState) {
        paused = false;
    }

    public void onResume() {
        paused = false;
    }

    /** While paused the map takes no gestures. */
    public void onPause() {
        // Drawing goes on while paused, whereas the Baidu SDK's onPause also halts map rendering.
        paused = true;
    }

    /** Drops the overlays, the listeners and any pending change. */
    public void onDestroy() {
        paused = true;
        map.destroy();
    }

    int mapWidth() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    int mapHeight() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) map.onViewSized();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Projection projection = map.getProjection();
        for (Overlay overlay : map.overlays) overlay.draw(canvas, projection, getContext());
        drawMyLocation(canvas, projection);
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(12 * density);
        paint.setColor(Color.DKGRAY);
        // Without initialize and consent this stub still builds the view and only draws a notice;
        // the Baidu SDK's MapView throws when created without initialize.
        if (!SDKInitializer.isReady()) {
            canvas.drawText("map SDK not initialised", 8 * density, getHeight() / 2f, paint);
        }
        if (map.getUiSettings().isCompassEnabled()) {
            canvas.drawText("N", 12 * density, 20 * density, paint);
        }
        if (scaleShown) drawScale(canvas, projection, density);
    }

    private void drawMyLocation(Canvas canvas, Projection projection) {
        MyLocationData data = map.locationData;
        if (!map.isMyLocationEnabled() || data == null) return;
        Point p = projection.toScreenLocation(new LatLng(data.latitude, data.longitude));
        MyLocationConfiguration configuration = map.locationConfiguration;
        if (configuration != null && configuration.customMarker != null
                && configuration.customMarker.bitmap(getContext()) != null) {
            android.graphics.Bitmap icon = configuration.customMarker.bitmap(getContext());
            canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight() / 2f, null);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(p.x, p.y, 8 * density, paint);
        paint.setColor(Color.rgb(33, 118, 255));
        canvas.drawCircle(p.x, p.y, 6 * density, paint);
    }

    private void drawScale(Canvas canvas, Projection projection, float density) {
        int length = Math.round(80 * density);
        int x = Math.round(12 * density);
        int y = getHeight() - Math.round(16 * density);
        double metres = DistanceUtil.getDistance(projection.fromScreenLocation(new Point(x, y)),
                projection.fromScreenLocation(new Point(x + length, y)));
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(2 * density);
        canvas.drawLine(x, y, x + length, y, paint);
        // The bar is always 80 dp long and labelled with the exact distance it spans, where the
        // Baidu SDK's scale bar picks a round distance and sizes the bar to fit it.
        String label = metres >= 1000 ? String.format("%.1f km", metres / 1000) : Math.round(metres) + " m";
        canvas.drawText(label, x, y - 4 * density, paint);
    }

    /**
     * Only one finger is followed: there is no pinch zoom, rotation or overlook, all of which the
     * Baidu SDK's view supports.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (paused) return false;
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                dragStartTarget = map.getMapStatus().target;
                dragProjection = map.getProjection();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (!dragging && Math.hypot(dx, dy) > slop) {
                    dragging = true;
                    if (map.statusListener != null) {
                        MapStatus before = map.getMapStatus();
                        map.statusListener.onMapStatusChangeStart(before);
                        map.statusListener.onMapStatusChangeStart(before, BaiduMap.REASON_GESTURE);
                    }
                }
                // Dragging never consults UiSettings here, while in the Baidu SDK
                // setScrollGesturesEnabled(false) stops the map from panning.
                if (dragging) {
                    Point centre = dragProjection.toScreenLocation(dragStartTarget);
                    map.moveQuietly(dragProjection.fromScreenLocation(
                            new Point(Math.round(centre.x - dx), Math.round(centre.y - dy))), Float.NaN);
                    if (map.statusListener != null) map.statusListener.onMapStatusChange(map.getMapStatus());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    map.finishChange();
                } else {
                    tap(event.getX(), event.getY(), event.getEventTime());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    map.finishChange();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void tap(float x, float y, long time) {
        boolean doubleTap = time - lastTapTime < ViewConfiguration.getDoubleTapTimeout();
        lastTapTime = doubleTap ? 0 : time;
        if (doubleTap && map.getUiSettings().isZoomGesturesEnabled()) {
            map.apply(MapStatusUpdateFactory.newMapStatus(
                    new MapStatus.Builder().zoom(map.getMapStatus().zoom + 1).build()), BaiduMap.REASON_GESTURE);
            return;
        }
        Projection projection = map.getProjection();
        for (int i = map.overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = map.overlays.get(i);
            if (!(overlay instanceof Marker)) continue;
            Rect box = ((Marker) overlay).screenBounds(projection, getContext());
            if (box != null && box.contains(Math.round(x), Math.round(y))) {
                if (map.markerClickListener != null) map.markerClickListener.onMarkerClick((Marker) overlay);
                return;
            }
        }
        if (map.mapClickListener != null) {
            map.mapClickListener.onMapClick(projection.fromScreenLocation(new Point(Math.round(x), Math.round(y))));
        }
    }
}
