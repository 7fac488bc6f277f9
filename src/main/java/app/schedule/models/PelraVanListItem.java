package app.schedule.models;

/**
 * A row of a business matching meetings list: a section heading or a meeting.
 */
public abstract class PelraVanListItem {
}
