/*
 * Wraps an int order so that instances compare and hash by that value alone; two orders of 4 are
 * equal and both hash to 4.
 */
package speaker;

import app.navigation.NavigationHelpers;

public final class SpeakerOrder {

    public final int order;

    public SpeakerOrder(int speakerOrder) {
        this.order = speakerOrder;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SpeakerOrder)) {
            return false;
        }
        SpeakerOrder other = (SpeakerOrder) object;
        return this.order == other.order;
    }

    @Override
    public final int hashCode() {
        return this.order;
    }

    @Override
    public final String toString() {
        // NavigationHelpers.appendIntChar gets the builder, the order and the closing parenthesis
        // to finish the text.
        return NavigationHelpers.appendIntChar(new StringBuilder("SpeakerOrder(speakerOrder="), this.order, ')');
    }
}
