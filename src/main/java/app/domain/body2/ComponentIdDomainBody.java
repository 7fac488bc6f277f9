/*
 * Immutable wrapper around a single int component id, equal to another wrapper exactly when the
 * ids match.
 */
package app.domain.body2;

public final class ComponentIdDomainBody {

    public final int componentId;
    public ComponentIdDomainBody(int componentId) {
        this.componentId = componentId;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ComponentIdDomainBody)) return false;
        ComponentIdDomainBody c = (ComponentIdDomainBody) o;
        return componentId == c.componentId;
    }
    
    @Override
    public final int hashCode() {
        // The id itself is the hash, so equal ids always collide and distinct ids never share a
        // hash.
        return componentId;
    }
    
    @Override
    public final String toString() {
        return "ComponentIdDomainBody(componentId=" + this.componentId + ")";
    }
}
