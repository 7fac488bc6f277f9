package syveno;

/**
 * The updates the meeting request screen (free or semi slots) is told of by its view model.
 */
public abstract class PelraVanMeetingUpdate {
}
