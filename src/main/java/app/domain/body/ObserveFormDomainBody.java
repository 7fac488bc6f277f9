/*
 * Immutable value for a single form id, with equality, hash and text form all derived from that
 * one field.
 */
package app.domain.body;

import app.navigation.NavigationHelpers;

public final class ObserveFormDomainBody {
    public final int formId;

    public ObserveFormDomainBody(int formId) {
        this.formId = formId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObserveFormDomainBody)) {
            return false;
        }
        return this.formId == ((ObserveFormDomainBody) obj).formId;
    }

    public final int hashCode() {
        // The hash is the id itself, so equal ids always give equal hashes, as equals requires.
        return this.formId;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ObserveFormDomainBody(formId=");
        return NavigationHelpers.appendIntChar(builder, this.formId, ')');
    }
}
