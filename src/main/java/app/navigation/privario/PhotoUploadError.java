/*
 * PrivaRioState wrapping a Throwable, with equality, hash and text all delegated to that
 * Throwable.
 */
package app.navigation.privario;

import app.ui.util.CommonUtils;

public final class PhotoUploadError extends PrivaRioState {
    public final Throwable throwable;

    public PhotoUploadError(Throwable throwable) {
        // hashCode below calls throwable.hashCode() directly, so this field must stay non-null.
        CommonUtils.checkNotNullParameter(throwable, "throwable");
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object other) {
        // Throwable keeps Object.equals unless a subclass overrides it, so usually only the same
        // exception instance matches.
        return this == other || (other instanceof PhotoUploadError && CommonUtils.areEqual(this.throwable, ((PhotoUploadError)other).throwable));
    }

    @Override
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("PhotoUploadError(throwable=");
        sb.append(this.throwable);
        sb.append(')');
        return sb.toString();
    }
}
