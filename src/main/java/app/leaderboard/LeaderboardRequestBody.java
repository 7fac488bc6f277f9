/*
 * Immutable value object pairing an event id with a component id. Equality and hashing depend only
 * on these two ints, so equal pairs can be used interchangeably as map keys.
 */
package app.leaderboard;

import app.navigation.NavigationHelpers;

public final class LeaderboardRequestBody {

    public final int eventId;
    public final int componentId;

    public LeaderboardRequestBody(int eventId, int componentId) {
        this.eventId = eventId;
        this.componentId = componentId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LeaderboardRequestBody)) {
            return false;
        }
        LeaderboardRequestBody leaderboardRequestBody = (LeaderboardRequestBody) obj;
        
        // Both ids must match; the component id is compared only once the event ids agree.
        if (eventId != leaderboardRequestBody.eventId) {
            return false;
        }
        return componentId == leaderboardRequestBody.componentId;
    }

    @Override
    public final int hashCode() {
        // Example: eventId 2 and componentId 5 give 2*31+5 = 67; large ids simply wrap on int
        // overflow, which hashing tolerates.
        return (eventId * 31) + componentId;
    }

    @Override
    public final String toString() {
        // The text starts with the label in this literal, followed by the two ids and a closing
        // parenthesis.
        StringBuilder sb = new StringBuilder("GetTelvaRenLeaderBoardDomainBody(eventId=");
        sb.append(eventId);
        sb.append(", componentId=");
        return NavigationHelpers.appendIntChar(sb, componentId, ')');
    }
}
