package app.myschedule.action;

/**
 * A row of the my schedule list: a section heading, an agenda session, a business matching meeting
 * or a booking reservation.
 */
public abstract class ScheduleItem {
}
