/*
 * Immutable pair of an event id and a tag id. Equality and hashing go field by field, so equal
 * pairs match in hash-based collections, and the text form reads NavigateToAttendees(...).
 */
package app.attendees;

import app.navigation.NavigationHelpers;

public final class NavigateToAttendeesArgs {
    public final int currentEventId;
    public final int userTagIdToFilter;

    public NavigateToAttendeesArgs(int currentEventId, int userTagIdToFilter) {
        this.currentEventId = currentEventId;
        this.userTagIdToFilter = userTagIdToFilter;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Also rejects null, since instanceof is false for null. Past this check, two instances
        // are equal only when both ids match.
        if (!(other instanceof NavigateToAttendeesArgs)) {
            return false;
        }
        NavigateToAttendeesArgs navigateToAttendeesArgs = (NavigateToAttendeesArgs) other;
        if (this.currentEventId != navigateToAttendeesArgs.currentEventId) {
            return false;
        }
        if (this.userTagIdToFilter != navigateToAttendeesArgs.userTagIdToFilter) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31 multiplier, so ids 2 and 5 give 2*31+5 = 67. Overflow wraps silently,
        // and equal objects still get equal hashes.
        return (this.currentEventId * 31) + this.userTagIdToFilter;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NavigateToAttendees(currentEventId=");
        sb.append(this.currentEventId);
        sb.append(", userTagIdToFilter=");
        return NavigationHelpers.appendIntChar(sb, this.userTagIdToFilter, ')');
    }
}
