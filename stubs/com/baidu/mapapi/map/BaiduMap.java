// Stand-in for Baidu Map SDK's com.baidu.mapapi.map.BaiduMap (not obtainable here): the state of one MapView:
// its centre and zoom, the overlays added to it (kept as values), the user's position and the listeners set.
// A new map is centred on 0,0 at zoom 12 until moved. Status changes reach the OnMapStatusChangeListener; taps on
// the view reach the marker and map click listeners.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only a centre and a zoom; the Baidu SDK's map also has rotation and overlook angles, which
 * nothing here can change.
 */
public class BaiduMap {
    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /**
     * onMapPoiClick is never called in this stub, because MapView's tap code passes on only
     * markers and plain points; the Baidu SDK calls it for base-map labels.
     */
    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    static final int REASON_GESTURE = 1;
    static final int REASON_API = 2;
    static final float MIN_ZOOM = 4f;
    static final float MAX_ZOOM = 21f;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    final List<Overlay> overlays = new ArrayList<>();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 12f;
    private boolean myLocationEnabled;
    MyLocationData locationData;
    MyLocationConfiguration locationConfiguration;
    OnMapStatusChangeListener statusListener;
    OnMarkerClickListener markerClickListener;
    OnMapClickListener mapClickListener;
    private OnMapLoadedCallback loadedCallback;
    private boolean loaded;

    BaiduMap(MapView view) {
        this.view = view;
    }

    // ---- status ----

    public MapStatus getMapStatus() {
        Projection projection = getProjection();
        Point corner = new Point(view.mapWidth(), view.mapHeight());
        LatLngBounds bound = new LatLngBounds.Builder()
                .include(projection.fromScreenLocation(new Point(0, 0)))
                .include(projection.fromScreenLocation(corner))
                .build();
        return new MapStatus(target, zoom, new Point(view.mapWidth() / 2, view.mapHeight() / 2), bound);
    }

    public Projection getProjection() {
        return new Projection(target, zoom, view.mapWidth(), view.mapHeight(),
                view.getResources().getDisplayMetrics().density);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapStatus(MapStatusUpdate update) {
        apply(update, REASON_API);
    }

    /** The change is made once the main thread is free, as an animation would end (no duration is waited). */
    public void animateMapStatus(MapStatusUpdate update) {
        animateMapStatus(update, 300);
    }

    public void animateMapStatus(final MapStatusUpdate update, int durationMs) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                apply(update, REASON_API);
            }
        });
    }

    /**
     * Start, change and finish reach the listener once each, one right after another, whereas the
     * Baidu SDK calls onMapStatusChange repeatedly while an animation runs.
     */
    void apply(MapStatusUpdate update, int reason) {
        if (update == null) return;
        MapStatus before = getMapStatus();
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(before);
            statusListener.onMapStatusChangeStart(before, reason);
        }
        moveQuietly(update.target, update.zoom);
        finishChange();
    }

    /** Moves without telling the listener (a gesture tells it itself). */
    void moveQuietly(LatLng newTarget, float newZoom) {
        if (newTarget != null) target = newTarget;
        if (!Float.isNaN(newZoom)) zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, newZoom));
        view.invalidate();
    }

    void finishChange() {
        if (statusListener != null) {
            MapStatus after = getMapStatus();
            statusListener.onMapStatusChange(after);
            statusListener.onMapStatusChangeFinish(after);
        }
    }

    // ---- overlays ----

    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) return null;
        Overlay overlay = options.newOverlay();
        overlay.map = this;
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    /** Null options are skipped. */
    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        if (options == null) return added;
        for (OverlayOptions option : options) {
            Overlay overlay = addOverlay(option);
            if (overlay != null) added.add(overlay);
        }
        return added;
    }

    public void removeOverLays(List<Overlay> list) {
        if (list == null) return;
        for (Overlay overlay : new ArrayList<>(list)) {
            if (overlay != null && overlay.map == this) overlay.remove();
        }
    }

    public void clear() {
        for (Overlay overlay : overlays) overlay.map = null;
        overlays.clear();
        view.invalidate();
    }

    public List<Marker> getMarkersInBounds(LatLngBounds bounds) {
        List<Marker> markers = new ArrayList<>();
        if (bounds == null) return markers;
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker && bounds.contains(((Marker) overlay).getPosition())) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    void detach(Overlay overlay) {
        overlays.remove(overlay);
        view.invalidate();
    }

    void bringToTop(Overlay overlay) {
        if (overlays.remove(overlay)) overlays.add(overlay);
        view.invalidate();
    }

    void redraw() {
        view.invalidate();
    }

    // ---- my location ----

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        view.invalidate();
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
        view.invalidate();
    }

    public void setCompassEnable(boolean enabled) {
        uiSettings.setCompassEnabled(enabled);
        view.invalidate();
    }

    // ---- listeners ----

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /** Called once the view has a size; at once (on the main thread) if it already has one. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded) postLoaded();
    }

    void onViewSized() {
        if (!loaded) {
            loaded = true;
            postLoaded();
        }
    }

    private void postLoaded() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loadedCallback != null) loadedCallback.onMapLoaded();
            }
        });
    }

    void destroy() {
        handler.removeCallbacksAndMessages(null);
        clear();
        statusListener = null;
        markerClickListener = null;
        mapClickListener = null;
        loadedCallback = null;
    }
}
