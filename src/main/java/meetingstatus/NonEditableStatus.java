package meetingstatus;

/**
 * The status of a business matching meeting its participants cannot reschedule or cancel. The
 * meeting statuses the server sends (pending, accepted, declined, rescheduled) do not include it,
 * so no stored meeting has it.
 */
public final class NonEditableStatus {
    public static final NonEditableStatus INSTANCE = new NonEditableStatus();

    private NonEditableStatus() {
    }
}
