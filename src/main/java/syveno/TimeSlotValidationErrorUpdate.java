package syveno;

/**
 * No time slot was chosen for the meeting request; a single shared instance.
 */
public final class TimeSlotValidationErrorUpdate extends PelraVanMeetingUpdate {
    public static final TimeSlotValidationErrorUpdate Instance = new TimeSlotValidationErrorUpdate();
}
