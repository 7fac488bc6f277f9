/*
 * Wraps a MoreFriendsLoaded value as a separate refresh event, with equality, hashing and text
 * taken from the wrapped value.
 */
package inbox.add.thread;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshSuccess extends AddInboxThreadEvent {

    public final MoreFriendsLoaded uiModel;

    public RefreshSuccess(MoreFriendsLoaded moreFriendsLoaded) {
        this.uiModel = moreFriendsLoaded;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefreshSuccess)) {
            return false;
        }
        return Intrinsics.areEqual(this.uiModel, ((RefreshSuccess) obj).uiModel);
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if the event was built with a null uiModel, although equals
        // accepts null through Intrinsics.areEqual.
        return this.uiModel.hashCode();
    }

    @Override
    public final String toString() {
        return "RefreshSuccess(uiModel=" + this.uiModel + ')';
    }
}
