/*
 * Friends-list state for a successful refresh that wraps a MoreFriendsLoaded. equals, hashCode and
 * toString all delegate to the wrapped model, so two instances with equal models are equal.
 */
package app.state.friends;

public final class RefreshSuccess extends FriendsListState {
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
        MoreFriendsLoaded moreFriendsLoaded = this.uiModel;
        MoreFriendsLoaded moreFriendsLoaded2 = ((RefreshSuccess) obj).uiModel;
        if (moreFriendsLoaded != null) {
            if (!moreFriendsLoaded.equals(moreFriendsLoaded2)) {
                return false;
            }
        } else if (moreFriendsLoaded2 != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode requires a non-null uiModel, since it calls uiModel.hashCode() directly.
        return this.uiModel.hashCode();
    }

    @Override
    public final String toString() {
        return "RefreshSuccess(uiModel=" + this.uiModel + ")";
    }
}
