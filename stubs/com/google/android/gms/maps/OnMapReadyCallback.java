// Stand-in for play-services-maps' OnMapReadyCallback (see SupportMapFragment: the map renderer comes from the
// Google Play services APK, which a Robolectric host does not have).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
