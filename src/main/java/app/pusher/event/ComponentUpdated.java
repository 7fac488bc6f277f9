/*
 * Immutable event value pairing a component id with an item id; equals matches both fields and
 * hashCode mixes the same two.
 */
package app.pusher.event;

public final class ComponentUpdated extends PusherEvent {

    public final int componentId;
    public final int itemId;

    public ComponentUpdated(int componentId, int itemId) {
        this.componentId = componentId;
        this.itemId = itemId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ComponentUpdated)) {
            return false;
        } else {
            ComponentUpdated other = (ComponentUpdated) object;

            if (this.componentId != other.componentId) {
                return false;
            } else {
                return this.itemId == other.itemId;
            }
        }
    }

    @Override
    public final int hashCode() {
        // componentId 5 and itemId 9 hash to 5 * 31 + 9 = 164; int overflow on large ids wraps
        // without error.
        return this.componentId * 31 + this.itemId;
    }

    @Override
    public final String toString() {
        return "ComponentUpdated(componentId=" + this.componentId + ", itemId=" + this.itemId + ')';
    }
}
