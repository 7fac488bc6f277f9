package app.state.friends;

/**
 * The state of the friends list: loading, more friends loaded, refreshed, or a refresh error.
 */
public abstract class FriendsListState {
}
