// Stand-in for Play services' Preconditions under the name R8 merged it into (not served under
// this name): the null check entity.store.BaseEntityDao runs on its class loader, handed on to
// play-services-basement's Preconditions.
package util;

import com.google.android.gms.common.internal.Preconditions;

public final class DurationResult {

    private DurationResult() {
    }

    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
