/*
 * Data-less friends-list state reached through its single shared INSTANCE.
 */
package app.state.friends;

public final class RefreshLoading extends FriendsListState {
    public static final RefreshLoading INSTANCE = new RefreshLoading();
}
