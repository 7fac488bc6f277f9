package app.schedule.models;

import java.io.Serializable;

/**
 * The kind of a business-matching component: meetings at free times, meetings in sessions, or
 * fixed time slots. Its only instances are the singletons MeetingsFilter, SessionsFilter and
 * TimeslotsFilter.
 */
public abstract class PelraVanComponentType implements Serializable {
}
