/*
 * Holds a form id and two positions as immutable ints, with equals, hashCode and toString all
 * taken from those three values in the order formId, fromPosition, toPosition.
 */
package app.tormetor;

import app.navigation.NavigationHelpers;

public final class MoveTormeTorFieldDomainBody {
    public final int formId;
    public final int fromPosition;
    public final int toPosition;

    /**
     * The values are stored as given, with no range check, so equal or negative positions are kept
     * unchanged.
     */
    public MoveTormeTorFieldDomainBody(int formId, int fromPosition, int toPosition) {
        this.formId = formId;
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoveTormeTorFieldDomainBody)) {
            return false;
        }
        MoveTormeTorFieldDomainBody moveTormeTorFieldDomainBody = (MoveTormeTorFieldDomainBody) obj;
        if (this.formId != moveTormeTorFieldDomainBody.formId) {
            return false;
        }
        if (this.fromPosition != moveTormeTorFieldDomainBody.fromPosition) {
            return false;
        }
        if (this.toPosition != moveTormeTorFieldDomainBody.toPosition) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // formId 1, fromPosition 0 and toPosition 3 give (1*31+0)*31+3 = 964. Swapping the
        // positions to 3 and 0 gives (31+3)*31+0 = 1054, so the direction of the move changes the
        // hash.
        return Integer.hashCode(this.toPosition) + ((Integer.hashCode(this.fromPosition) + (Integer.hashCode(this.formId) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("MoveTormeTorFieldDomainBody(formId=");
        sb2.append(this.formId);
        sb2.append(", fromPosition=");
        sb2.append(this.fromPosition);
        sb2.append(", toPosition=");
        return NavigationHelpers.appendIntChar(sb2, this.toPosition, ')');
    }
}
