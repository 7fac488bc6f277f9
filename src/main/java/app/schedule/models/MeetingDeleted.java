/*
 * Identifies a deleted meeting by its int id; that id alone decides equality and the hash.
 */
package app.schedule.models;

public final class MeetingDeleted extends MeetingChange {
    public final int meetingId;

    public MeetingDeleted(int meetingId) {
        this.meetingId = meetingId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeetingDeleted)) {
            return false;
        }
        MeetingDeleted otherMeetingDeleted = (MeetingDeleted)other;
        return meetingId == otherMeetingDeleted.meetingId;
    }

    @Override
    public final int hashCode() {
        // Returning the id itself keeps the hash consistent with equals: two instances built with
        // 12 both hash to 12.
        return meetingId;
    }

    @Override
    public final String toString() {
        return "Deleted(meetingId=" + meetingId + ')';
    }

}
