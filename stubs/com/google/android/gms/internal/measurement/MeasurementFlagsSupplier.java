// Stand-in for Google measurement's internal supplier of its flag registry (not in the served
// AARs under this name).
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class MeasurementFlagsSupplier {

    public static final Supplier<Object> supplier = MeasurementFlags::new;
}
