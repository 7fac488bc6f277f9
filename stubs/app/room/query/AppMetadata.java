// Stand-in for Google measurement's app metadata parcel (measurement internals, shipped as
// measurement.internal.zzp, whose name the served play-services-measurement-impl gives another
// class): the two fields app.room.query.QueryTask reads, the app id (a) and the consent settings
// string (I).
package app.room.query;

public final class AppMetadata {
    public final String a;
    public final String I;

    public AppMetadata(String appId, String consent) {
        this.a = appId;
        this.I = consent;
    }
}
