package app.schedule.events;

/** A change to the user's schedule: a session added (SessionAdded) or removed (SessionDeleted). */
public abstract class ScheduleEvent {
}
