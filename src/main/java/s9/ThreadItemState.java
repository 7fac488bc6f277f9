package s9;

/**
 * One changed part of a thread row, passed as a list-diff payload so that only that part is bound
 * again.
 */
public abstract class ThreadItemState {
}
