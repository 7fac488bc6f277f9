package app.feed.comments;

/**
 * One changed part of a comment row, passed as a list-diff payload so that only that part is bound
 * again.
 */
public abstract class ChangePasswordFragmentTag {
}
