/*
 * Immutable result value holding one ranking place; two instances are equal exactly when their
 * place numbers match.
 */
package app.ui.treasurehunt;

public final class Place extends TreasureHuntResult {
    public final int place;

    public Place(int place) {
        super();
        this.place = place;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Place)) {
            return false;
        }
        return this.place == ((Place) obj).place;
    }

    @Override
    public final int hashCode() {
        // The place number itself is the hash, so equal places always hash alike.
        return this.place;
    }

    @Override
    public final String toString() {
        return "Place(place=" + this.place + ')';
    }
}
