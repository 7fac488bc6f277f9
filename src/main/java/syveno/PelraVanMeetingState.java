package syveno;

/**
 * The meeting request was sent (created, accepted or rescheduled); a single shared instance.
 */
public final class PelraVanMeetingState extends PelraVanMeetingUpdate {
    public static final PelraVanMeetingState Instance = new PelraVanMeetingState();
}
