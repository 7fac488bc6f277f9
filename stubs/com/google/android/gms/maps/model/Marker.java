// Stand-in for play-services-maps' Marker: a marker on the stand-in map, shown there as its own small view (see
// GoogleMap); it keeps the app's tag, and whether its info window is open (one at a time, as on the real map).
package com.google.android.gms.maps.model;

import android.view.View;
import android.view.ViewGroup;

public final class Marker {
    private final View view;
    private LatLng position;
    private final String title;
    private Object tag;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, View view) {
        this.view = view;
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng latLng) { position = latLng; view.requestLayout(); }
    public String getTitle() { return title; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
    public boolean isInfoWindowShown() { return infoWindowShown; }

    public void showInfoWindow() {
        ViewGroup map = (ViewGroup) view.getParent();
        for (int i = 0; map != null && i < map.getChildCount(); i++) {
            ((Marker) map.getChildAt(i).getTag()).infoWindowShown = false;
        }
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public void remove() {
        infoWindowShown = false;
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
    }
}
