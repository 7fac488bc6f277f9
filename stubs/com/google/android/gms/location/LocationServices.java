// Stand-in for play-services-location's LocationServices, in place of the served library, whose fused location client
// asks the Google Play services app, which a Robolectric host does not have (its task never completed): the one
// member the app calls, handing out the stand-in FusedLocationProviderClient.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {}

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
