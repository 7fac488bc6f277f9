// Stand-in for an obfuscated measurement object of Google measurement's internals (not served
// under this name); app.ui.util.CommonUtils.checkNullMeasurement only null-checks it.
package com.google.android.gms.internal.measurement;

public final class n4_2 {
}
