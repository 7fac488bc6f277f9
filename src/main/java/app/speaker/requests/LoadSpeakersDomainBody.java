/*
 * Request value pairing an event id with a component id; two bodies are equal only when both ids
 * match.
 */
package app.speaker.requests;

public final class LoadSpeakersDomainBody {

    public final int eventId;
    public final int componentId;

    public LoadSpeakersDomainBody(int eventId, int componentId) {
        this.eventId = eventId;
        this.componentId = componentId;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoadSpeakersDomainBody)) return false;

        LoadSpeakersDomainBody that = (LoadSpeakersDomainBody) o;

        if (eventId != that.eventId) return false;
        if (componentId != that.componentId) return false;

        return true;
    }

    /**
     * Folds the ids as 31 * eventId + componentId: event 2 with component 5 gives 67, while event
     * 5 with component 2 gives 157, so swapped ids hash differently.
     */
    @Override public int hashCode() {
        int result = eventId;
        result = 31 * result + componentId;
        return result;
    }

    @Override public String toString() {
        return "LoadSpeakersDomainBody(" + "eventId=" + eventId + ", " + "componentId="
            + componentId + ")";
    }
}
