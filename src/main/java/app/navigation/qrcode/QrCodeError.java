/*
 * A QrCodeResult variant that carries a non-null throwable; equality, hash and toString are
 * delegated to that throwable.
 */
package app.navigation.qrcode;

import kotlin.jvm.internal.Intrinsics;

public final class QrCodeError extends QrCodeResult {
    public final Throwable error;

    public QrCodeError(Throwable th) {
        super();
        // Null is rejected, so hashCode can delegate directly; Throwable keeps identity equals, so
        // two errors match only when they wrap the same instance, unless a subclass overrides
        // equals.
        Intrinsics.checkNotNullParameter(th, "error");
        this.error = th;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("QrCodeError(error=").append(this.error).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QrCodeError) || !Intrinsics.areEqual((Object) this.error, (Object) ((QrCodeError) obj).error)) {
            return false;
        }
        return true;
    }
}
