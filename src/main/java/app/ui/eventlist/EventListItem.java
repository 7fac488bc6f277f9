package app.ui.eventlist;

/**
 * A row of an event list: an event (EventItem) or a section title (SectionItem).
 */
public abstract class EventListItem {
}
