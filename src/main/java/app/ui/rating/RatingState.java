package app.ui.rating;

/**
 * What a session's rating box shows: the loaded average rating, or when rating opens for a session
 * that has not started yet.
 */
public abstract class RatingState {
}
