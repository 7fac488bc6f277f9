/*
 * Event holding an event id and a user tag id to filter attendees by, with value equality on both
 * ints.
 */
package app.userprofile;

import app.navigation.NavigationHelpers;

/**
 * Event navigate to attendees
 */
public final class NavigateToAttendees extends BookingOnBoardingDialogFragmentTag {

    public final int currentEventId;

    public final int userTagIdToFilter;

    /**
     * Event id comes first, then tag id; swapping them still compiles because both are int.
     */
    public NavigateToAttendees(int i, int i2) {
        this.currentEventId = i;
        this.userTagIdToFilter = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToAttendees)) {
            return false;
        }
        NavigateToAttendees navigateToAttendees = (NavigateToAttendees) obj;
        if (this.currentEventId != navigateToAttendees.currentEventId) {
            return false;
        }
        return this.userTagIdToFilter == navigateToAttendees.userTagIdToFilter;
    }

    @Override
    public final int hashCode() {
        // Example: ids 5 and 7 hash to 5*31+7 = 162; very large ids overflow and wrap, which only
        // changes the hash value.
        return (this.currentEventId * 31) + this.userTagIdToFilter;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NavigateToAttendees(currentEventId=");
        sb.append(this.currentEventId);
        sb.append(", userTagIdToFilter=");
        return NavigationHelpers.appendIntChar(sb, this.userTagIdToFilter, ')');
    }
}
