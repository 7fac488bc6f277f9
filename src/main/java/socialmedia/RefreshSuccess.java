/*
 * Action wrapping the page result produced by a refresh. Equality and hash delegate to the wrapped
 * MoreNewsLoaded.
 */
package socialmedia;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshSuccess extends SocialMediaAction {
    public final MoreNewsLoaded uiModel;

    public RefreshSuccess(MoreNewsLoaded moreNewsLoaded) {
        this.uiModel = moreNewsLoaded;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefreshSuccess)) {
            return false;
        }
        if (Intrinsics.areEqual(this.uiModel, ((RefreshSuccess) obj).uiModel)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on uiModel directly, so the wrapped model must be non-null when hashing,
        // whereas equals tolerates null.
        return this.uiModel.hashCode();
    }

    @Override
    public final String toString() {
        return "RefreshSuccess(uiModel=" + this.uiModel + ")";
    }
}
