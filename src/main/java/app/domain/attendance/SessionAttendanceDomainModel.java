/*
 * Immutable value for one session attendance action, made of its action type, the agenda session
 * id and the update time, with equality over all three.
 */
package app.domain.attendance;

import java.util.Objects;

public final class SessionAttendanceDomainModel {

    public final String actionType;
    public final int agendaSessionId;
    public final String updatedAt;

    public SessionAttendanceDomainModel(String actionType, int agendaSessionId, String updatedAt) {
        this.actionType = actionType;
        this.agendaSessionId = agendaSessionId;
        this.updatedAt = updatedAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof SessionAttendanceDomainModel)) {
            return false;
        }
        SessionAttendanceDomainModel that = (SessionAttendanceDomainModel) other;
        if (!Objects.equals(this.actionType, that.actionType)) {
            return false;
        }
        if (this.agendaSessionId != that.agendaSessionId) {
            return false;
        }
        return Objects.equals(this.updatedAt, that.updatedAt);
    }

    @Override
    public final int hashCode() {
        // Folds the three parts as (actionType times 31 plus id) times 31 plus updatedAt; string
        // hashes 1 and 3 with id 2 give (31+2)*31+3 = 1026. Large values overflow int and wrap
        // around, which still yields a usable hash.
        return (this.actionType.hashCode() * 31 + this.agendaSessionId) * 31 + this.updatedAt.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SessionAttendanceDomainModel(actionType=");
        builder.append(this.actionType).append(", agendaSessionId=").append(this.agendaSessionId)
                .append(", updatedAt=").append(this.updatedAt).append(')');
        return builder.toString();
    }
}
