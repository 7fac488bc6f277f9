/*
 * Value-style AuthorizationUIModel wrapping the GdprSourceType of the request that led to it.
 * Equality and hashing depend only on that source, so two states built from equal sources compare
 * equal.
 */
package authorization.state;

import com.quaderel.app.ui.global.authorize.AuthorizationUIModel;

import com.quaderel.app.ui.global.authorize.gdpr.GdprSourceType;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class GdprNotAccepted extends AuthorizationUIModel {

    @NotNull
    public final GdprSourceType gdprSourceType;

    public GdprNotAccepted(@NotNull GdprSourceType gdprSourceType) {
        // A null source is rejected here, so hashCode can dereference the field directly.
        Intrinsics.checkNotNullParameter(gdprSourceType, "gdprSourceType");
        this.gdprSourceType = gdprSourceType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GdprNotAccepted)) {
            return false;
        }
        return Intrinsics.areEqual(this.gdprSourceType, ((GdprNotAccepted) other).gdprSourceType);
    }

    @Override
    public int hashCode() {
        return this.gdprSourceType.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        // The nested text comes from GdprSourceType.toString.
        return "GdprNotAccepted(gdprSourceType=" + this.gdprSourceType + ")";
    }
}
