package rating;

import app.ui.rating.RatingState;

/**
 * A session that has not started yet cannot be rated; rating opens at its start.
 */
public final class RatingNotYetAvailable extends RatingState {
    public final long startTimestamp;

    public RatingNotYetAvailable(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof RatingNotYetAvailable && ((RatingNotYetAvailable) other).startTimestamp == startTimestamp);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(startTimestamp);
    }

    @Override
    public String toString() {
        return "RatingNotYetAvailable(startTimestamp=" + startTimestamp + ')';
    }
}
