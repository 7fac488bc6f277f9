/*
 * Immutable value holding only a component id. equals compares that id and hashCode returns it
 * directly, so component 4 hashes to 4. No event or channel id is included, so every instance with
 * the same component is equal.
 */
package app.bralavo.domain;

public final class ObserveBralaVoChannelsDomainBody {
    public final int componentId;

    public ObserveBralaVoChannelsDomainBody(int componentId) {
        this.componentId = componentId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ObserveBralaVoChannelsDomainBody)) {
            return false;
        } else {
            ObserveBralaVoChannelsDomainBody observeBralaVoChannelsDomainBody = (ObserveBralaVoChannelsDomainBody)other;
            return this.componentId == observeBralaVoChannelsDomainBody.componentId;
        }
    }

    @Override
    public final int hashCode() {
        return this.componentId;
    }

    @Override
    public final String toString() {
        return "ObserveBralaVoChannelsDomainBody(componentId=" + this.componentId + ')';
    }
}
