/*
 * Request value holding only a component id, with no event id. Equality compares that id, and
 * hashCode returns the id itself, so component 42 hashes to 42.
 */
package app.speaker.requests;

public final class ObserveSpeakersDomainBody {

    public final int componentId;

    public ObserveSpeakersDomainBody(int componentId) {
        this.componentId = componentId;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ObserveSpeakersDomainBody)) return false;

        ObserveSpeakersDomainBody that = (ObserveSpeakersDomainBody) o;

        if (componentId != that.componentId) return false;

        return true;
    }

    @Override public int hashCode() {
        return componentId;
    }

    @Override public String toString() {
        return "ObserveSpeakersDomainBody(" + "componentId=" + componentId + ")";
    }
}
