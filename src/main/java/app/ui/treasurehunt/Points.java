/*
 * Immutable result value holding a point total; two instances are equal exactly when their point
 * numbers match.
 */
package app.ui.treasurehunt;

public final class Points extends TreasureHuntResult {
    public final int points;

    public Points(int points) {
        super();
        this.points = points;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Points)) {
            return false;
        }
        return this.points == ((Points) obj).points;
    }

    @Override
    public final int hashCode() {
        // The point number itself is the hash, so equal totals always hash alike.
        return this.points;
    }

    @Override
    public final String toString() {
        return "Points(points=" + this.points + ')';
    }
}
