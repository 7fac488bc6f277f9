/*
 * Carries a non-null list of ComponentDomainModel values as one comparable value; equality and
 * hash come from the list itself.
 */
package app.domain.body2;

import com.quaderel.domain.component.model.ComponentDomainModel;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LoadEventComponentsDomainBody {

    public final List<ComponentDomainModel> components;
    public LoadEventComponentsDomainBody(List<ComponentDomainModel> components) {
        super();
        Intrinsics.checkNotNullParameter(components, "components");
        // The caller's list is kept without a copy, so later changes to it alter this body's
        // equality and hash; under the List contract element order counts too.
        this.components = components;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoadEventComponentsDomainBody)) return false;
        LoadEventComponentsDomainBody l = (LoadEventComponentsDomainBody) o;
        return Intrinsics.areEqual(this.components, l.components);
    }
    
    @Override
    public final int hashCode() {
        return this.components.hashCode();
    }
    
    @Override
    public final String toString() {
        return "LoadEventComponentsDomainBody(components=" + this.components + ")";
    }
}
