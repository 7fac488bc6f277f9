// Stand-in for play-services-maps' UiSettings: the switches the app sets, kept (the stand-in map has no gestures
// beyond a tap and a drag, nor a compass).
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean rotate = true, tilt = true, compass = true;

    public void setRotateGesturesEnabled(boolean enabled) { rotate = enabled; }
    public boolean isRotateGesturesEnabled() { return rotate; }
    public void setTiltGesturesEnabled(boolean enabled) { tilt = enabled; }
    public boolean isTiltGesturesEnabled() { return tilt; }
    public void setCompassEnabled(boolean enabled) { compass = enabled; }
    public boolean isCompassEnabled() { return compass; }
}
