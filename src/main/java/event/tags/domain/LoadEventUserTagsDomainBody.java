package event.tags.domain;

/**
 * Domain body for loading the tags of the user for an event.
 */
public final class LoadEventUserTagsDomainBody {

    /**
     * This id is used to find the tags associated with a user attending this event.
     */
    public final int eventId;

    public LoadEventUserTagsDomainBody(int eventId) {
        this.eventId = eventId;
    }

    /**
     * Equality depends only on eventId, so two bodies for the same event are interchangeable, for
     * example as map keys.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadEventUserTagsDomainBody)) return false;

        LoadEventUserTagsDomainBody loadEventUserTagsDomainBody = (LoadEventUserTagsDomainBody) other;

        if (eventId != loadEventUserTagsDomainBody.eventId) return false;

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

        sb.append("LoadEventUserTagsDomainBody(eventId=");
        sb.append(eventId);
        sb.append(')');

        return sb.toString();
    }

}
