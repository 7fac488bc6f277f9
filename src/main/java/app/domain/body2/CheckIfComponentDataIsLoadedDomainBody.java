/*
 * Wraps one non-null ComponentDomainModel so it can be passed and compared as a single value;
 * equality, hash and text all delegate to that component.
 */
package app.domain.body2;

import com.quaderel.domain.component.model.ComponentDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class CheckIfComponentDataIsLoadedDomainBody {

    public final ComponentDomainModel component;
    public CheckIfComponentDataIsLoadedDomainBody(ComponentDomainModel component) {
        super();
        // Throws on a null component here, which is what lets hashCode below call
        // component.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(component, "component");
        this.component = component;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CheckIfComponentDataIsLoadedDomainBody)) return false;
        CheckIfComponentDataIsLoadedDomainBody c = (CheckIfComponentDataIsLoadedDomainBody) o;
        return Intrinsics.areEqual(this.component, c.component);
    }
    
    @Override
    public final int hashCode() {
        return this.component.hashCode();
    }
    
    @Override
    public final String toString() {
        return "CheckIfComponentDataIsLoadedDomainBody(component=" + this.component + ")";
    }
}
