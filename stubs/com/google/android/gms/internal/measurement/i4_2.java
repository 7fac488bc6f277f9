// Stand-in for the obfuscated wrapper of Google measurement's internals around a measurement source
// (not served under this name); app.support.TaskCallable kind 2 builds it and hands it back.
package com.google.android.gms.internal.measurement;

public final class i4_2 {
    public final Object source;

    public i4_2(Object source) {
        this.source = source;
    }
}
