// Stand-in for the Play services measurement callback that R8 named f3_2: the app only builds it
// around its owner (app.haptics.VibrationHelper) and keeps it; no call of the app reaches its members.
package com.google.android.gms.internal.measurement;

public final class f3_2 {
    public final Object owner;

    public f3_2(Object owner) {
        this.owner = owner;
    }
}
