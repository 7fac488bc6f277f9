// Stand-in for Google measurement's internal flag registry (not in the served AARs under this
// name): holds the one flag the app reads, the analytics session timeout, at Firebase Analytics'
// documented default of 30 minutes.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class MeasurementFlags {

    /** Session timeout in milliseconds. */
    public static final AtomicReference<Object> flag = new AtomicReference<>(30L * 60L * 1000L);
}
