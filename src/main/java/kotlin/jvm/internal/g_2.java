/*
 * Wraps a Java class as a declaration container for use when full reflection is missing. Equality
 * and hash code depend only on the wrapped class. So two instances built from the same class with
 * different names are equal. toString appends a note that reflection is unavailable.
 */
package kotlin.jvm.internal;

import kotlin.jvm.internal.Intrinsics;

public final class g_2 implements a_2 {
    public final Class a;

    public g_2(final Class jClass, final String name) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.a = jClass;
    }

    public final boolean equals(final Object other) {
        return other instanceof g_2 && Intrinsics.areEqual(this.a, ((g_2) other).a);
    }

    @Override
    public final Class getJClass() {
        return this.a;
    }

    public final int hashCode() {
        return this.a.hashCode();
    }

    public final String toString() {
        return this.a.toString() + " (Kotlin reflection is not available)";
    }
}
