// Stand-in for play-services-maps' GoogleMap. The real one drives a renderer loaded from the Google Play services
// APK, which a Robolectric host does not have; this one keeps the camera and the app's listeners and shows the map as
// a plain view (MapView below): each marker is a small text view with its title at its place around the camera target;
// a tap on a marker calls the marker click listener and, unless that consumes it, centres the camera on the marker
// and opens its info window, as the real map does; a tap elsewhere calls the map click listener with the point
// tapped; a drag moves the camera (a gesture move, reported to the camera-move-started listener). Nothing else is drawn.
package com.google.android.gms.maps;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {
    public interface OnMapClickListener { void onMapClick(LatLng point); }

    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0, 0);
    private final int[] padding = new int[4];
    private CameraUpdate unfitted;
    private boolean myLocationEnabled;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;

    GoogleMap(Context context) {
        view = new MapView(context);
    }

    public CameraPosition getCameraPosition() { return camera; }
    public UiSettings getUiSettings() { return uiSettings; }
    public boolean setMapStyle(MapStyleOptions style) { return true; }
    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
    public void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }
    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }
    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) { cameraMoveStartedListener = listener; }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left; padding[1] = top; padding[2] = right; padding[3] = bottom;
        view.requestLayout();
    }

    public Marker addMarker(MarkerOptions options) {
        TextView markerView = new TextView(view.getContext());
        markerView.setText(options.getTitle() != null ? options.getTitle() : "\u2022");
        Marker marker = new Marker(options, markerView);
        markerView.setTag(marker);
        markerView.setOnClickListener(v -> {
            if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                moveTo(new CameraPosition(marker.getPosition(), camera.zoom, 0, 0), OnCameraMoveStartedListener.REASON_API_ANIMATION);
                marker.showInfoWindow();
            }
        });
        view.addView(markerView);
        return marker;
    }

    public void clear() {
        view.removeAllViews();
    }

    public void moveCamera(CameraUpdate update) {
        float zoom = Float.isNaN(update.zoom) ? camera.zoom : update.zoom;
        // bounds asked before the view has its size are fitted once it is laid out (MapView.onLayout)
        if (update.bounds != null && (view.getWidth() == 0 || view.getHeight() == 0)) {
            unfitted = update;
            return;
        }
        if (update.bounds != null) {
            // the zoom at which the bounds fill the view less the padding
            double width = Math.max(1, view.getWidth() - padding[0] - padding[2] - 2 * update.padding);
            double height = Math.max(1, view.getHeight() - padding[1] - padding[3] - 2 * update.padding);
            double lngSpan = Math.max(1e-6, update.bounds.northeast.longitude - update.bounds.southwest.longitude);
            double latSpan = Math.max(1e-6, update.bounds.northeast.latitude - update.bounds.southwest.latitude);
            zoom = (float) Math.min(21, Math.log(Math.min(width / lngSpan, height / latSpan) * 360 / (256 * density())) / Math.log(2));
        }
        moveTo(new CameraPosition(update.target, zoom, 0, 0), OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    private void moveTo(CameraPosition position, int reason) {
        if (cameraMoveStartedListener != null) cameraMoveStartedListener.onCameraMoveStarted(reason);
        unfitted = null;
        camera = position;
        view.requestLayout();
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    /** Pixels a degree at the camera's zoom (a plain equirectangular projection; 256 dp span the world at zoom 0). */
    private double pixelsPerDegree() {
        return 256 * density() * Math.pow(2, camera.zoom) / 360;
    }

    private LatLng pointAt(float x, float y) {
        double scale = pixelsPerDegree();
        return new LatLng(camera.target.latitude - (y - centreY()) / scale, camera.target.longitude + (x - centreX()) / scale);
    }

    private float centreX() { return padding[0] + (view.getWidth() - padding[0] - padding[2]) / 2f; }
    private float centreY() { return padding[1] + (view.getHeight() - padding[1] - padding[3]) / 2f; }

    /** The map's view: fills the space it is given and places the marker views. */
    final class MapView extends ViewGroup {
        private float downX, downY, lastX, lastY;
        private boolean dragging;

        MapView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            measureChildren(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            if (unfitted != null) moveCamera(unfitted);
            double scale = pixelsPerDegree();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                LatLng at = ((Marker) child.getTag()).getPosition();
                int x = (int) (centreX() + (at.longitude - camera.target.longitude) * scale) - child.getMeasuredWidth() / 2;
                int y = (int) (centreY() - (at.latitude - camera.target.latitude) * scale) - child.getMeasuredHeight();
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = event.getX();
                    downY = lastY = event.getY();
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        dragging = true;
                        if (cameraMoveStartedListener != null) {
                            cameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
                        }
                    }
                    if (dragging) {
                        double scale = pixelsPerDegree();
                        camera = new CameraPosition(new LatLng(camera.target.latitude + (event.getY() - lastY) / scale,
                                camera.target.longitude - (event.getX() - lastX) / scale), camera.zoom, 0, 0);
                        lastX = event.getX();
                        lastY = event.getY();
                        requestLayout();
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!dragging && mapClickListener != null) mapClickListener.onMapClick(pointAt(event.getX(), event.getY()));
                    return true;
                default:
                    return true;
            }
        }
    }
}
