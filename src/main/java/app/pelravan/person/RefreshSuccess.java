/*
 * UI model wrapping the MorePersonsLoaded produced by a refresh; equals, hashCode and toString all
 * delegate to that wrapped value.
 */
package app.pelravan.person;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshSuccess extends PelraVanChoosePersonUIModel {

    public final MorePersonsLoaded uiModel;

    public RefreshSuccess(MorePersonsLoaded morePersonsLoaded) {
        this.uiModel = morePersonsLoaded;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefreshSuccess)) {
            return false;
        }
        // Equal exactly when the wrapped MorePersonsLoaded values are equal, two nulls included.
        return Intrinsics.areEqual(this.uiModel, ((RefreshSuccess) obj).uiModel);
    }

    @Override
    public final int hashCode() {
        // Needs a non-null uiModel, since its hashCode is called directly.
        return this.uiModel.hashCode();
    }

    @Override
    public final String toString() {
        return "RefreshSuccess(uiModel=" + this.uiModel + ")";
    }
}
