/*
 * Identifies a deleted session by its int id; that id alone decides equality and the hash.
 */
package app.schedule.events;

public final class SessionDeleted extends ScheduleEvent {
    public final int sessionId;

    public SessionDeleted(int sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionDeleted)) {
            return false;
        }
        SessionDeleted otherSessionDeleted = (SessionDeleted)other;
        return sessionId == otherSessionDeleted.sessionId;
    }

    @Override
    public final int hashCode() {
        // The id is its own hash, so two events with id 7 both hash to 7, and equal events always
        // share a hash.
        return sessionId;
    }

    @Override
    public final String toString() {
        return "Deleted(sessionId=" + sessionId + ')';
    }

}
