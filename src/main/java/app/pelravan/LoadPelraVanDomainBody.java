/*
 * Wraps one non-null ComponentDomainModel and forwards equality, hashing and text to it, so two
 * instances are equal exactly when their components are equal by ComponentDomainModel.equals.
 */
package app.pelravan;

import com.quaderel.domain.component.model.ComponentDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class LoadPelraVanDomainBody {
    public final ComponentDomainModel component;

    public LoadPelraVanDomainBody(ComponentDomainModel component) {
        // A null component throws here, which lets hashCode call component.hashCode with no null
        // branch.
        Intrinsics.checkNotNullParameter(component, "component");
        this.component = component;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder = builder.append("LoadPelraVanDomainBody(component=");
        ComponentDomainModel component = this.component;
        return builder.append(component).append(')').toString();
    }

    @Override
    public int hashCode() {
        return this.component.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof LoadPelraVanDomainBody)) {
            return false;
        } else {
            LoadPelraVanDomainBody that = (LoadPelraVanDomainBody)other;
            return Intrinsics.areEqual(this.component, that.component);
        }
    }
}
