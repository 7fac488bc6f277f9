/*
 * Wraps one form id as an immutable value so it can be compared and printed alongside the other
 * request bodies.
 */
package app.tormetor;

import app.navigation.NavigationHelpers;

/**
 * Single-int value; equality and hash depend only on tormeTorFormId.
 */
public final class DeleteTormeTorDraftFormDomainBody {
    public final int tormeTorFormId;

    public DeleteTormeTorDraftFormDomainBody(int tormeTorFormId) {
        this.tormeTorFormId = tormeTorFormId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteTormeTorDraftFormDomainBody)) {
            return false;
        }
        if (this.tormeTorFormId != ((DeleteTormeTorDraftFormDomainBody) obj).tormeTorFormId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.tormeTorFormId);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("DeleteTormeTorDraftFormDomainBody(tormeTorFormId=");
        // The builder, the id and a closing ')' go to NavigationHelpers.appendIntChar, whose
        // returned text is the result.
        return NavigationHelpers.appendIntChar(sb2, this.tormeTorFormId, ')');
    }
}
