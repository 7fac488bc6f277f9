package event.tags.domain;

/**
 * Domain body for checking whether the tag picker should be shown for an event.
 */
public final class ShouldShowEventTagPickerDomainBody {

    /**
     * This id is used to find whether the user should see the tag picker for this event.
     */
    public final int eventId;

    public ShouldShowEventTagPickerDomainBody(int eventId) {
        this.eventId = eventId;
    }

    /**
     * Equality depends only on eventId, so two checks for the same event compare equal and can
     * share a map key.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShouldShowEventTagPickerDomainBody)) return false;

        ShouldShowEventTagPickerDomainBody shouldShowEventTagPickerDomainBody = (ShouldShowEventTagPickerDomainBody) other;

        if (eventId != shouldShowEventTagPickerDomainBody.eventId) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = 0;

        // With a single field the hash is 31 * 0 + eventId, so it is just eventId and stays
        // consistent with equals.
        result = 31 * result + eventId;

        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("ShouldShowEventTagPickerDomainBody(eventId=");
        sb.append(eventId);
        sb.append(')');

        return sb.toString();
    }

}
