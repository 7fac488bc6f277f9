/*
 * Edit-profile state wrapping the Throwable behind a failed operation; EditProfileObserver posts
 * one for every error it receives. Null is rejected at construction. Equality uses the Throwable's
 * own equals, which is identity unless a subclass overrides it, so two separate exceptions with
 * the same message give unequal states.
 */
package app.editprofile2;

import kotlin.jvm.internal.Intrinsics;

/**
 * <p>Stato di UI che rappresenta un errore.</p>
 */
public final class UpdateError extends EditProfileState {
    public final Throwable throwable;

    public UpdateError(Throwable throwable) {
        super();
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.throwable = throwable;
    }

    @Override
    public String toString() {
        return (new StringBuilder()).append("UpdateError(throwable=").append(this.throwable).append(')').toString();
    }

    @Override
    public int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof UpdateError)) {
                return false;
            }

            UpdateError that = (UpdateError) other;
            if (!Intrinsics.areEqual(this.throwable, that.throwable)) {
                return false;
            }
        }

        return true;
    }
}
