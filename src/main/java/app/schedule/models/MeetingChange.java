package app.schedule.models;

/**
 * A change to the stored business-matching meetings that the meeting reminders follow: a meeting
 * added (MeetingAdded) or removed (MeetingDeleted).
 */
public abstract class MeetingChange {
}
