/*
 * Friends-list state with no data, used through its single shared INSTANCE.
 */
package app.state.friends;

public final class RefreshError extends FriendsListState {
    public static final RefreshError INSTANCE = new RefreshError();
}
