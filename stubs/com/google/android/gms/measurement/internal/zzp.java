// Stand-in for Google measurement's app metadata parcel (measurement internals, not served under
// this name): the two fields app.room.query.QueryTask reads, the app id (a) and the consent
// settings string (I).
package com.google.android.gms.measurement.internal;

public final class zzp {
    public final String a;
    public final String I;

    public zzp(String appId, String consent) {
        this.a = appId;
        this.I = consent;
    }
}
