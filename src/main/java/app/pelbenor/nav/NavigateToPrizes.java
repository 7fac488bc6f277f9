/*
 * Event value asking for navigation to prizes for a given component. It is compared, hashed and
 * printed by that component.
 */
package app.pelbenor.nav;

import com.quaderel.domain.component.model.ComponentDomainModel;

import core.CoreUtils;
import support.SupportUtils;

public final class NavigateToPrizes extends EventContext {

    public final ComponentDomainModel component;

    public NavigateToPrizes(ComponentDomainModel componentDomainModel) {
        // The component is taken without a null check, but hashCode calls component.hashCode(), so
        // hashing requires a non-null component.
        this.component = componentDomainModel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToPrizes)) {
            return false;
        }
        NavigateToPrizes navigateToPrizes = (NavigateToPrizes) obj;
        return CoreUtils.areEqual(this.component, navigateToPrizes.component);
    }

    @Override
    public final int hashCode() {
        return this.component.hashCode();
    }

    @Override
    public final String toString() {
        return SupportUtils.appendAndClose(new StringBuilder("NavigateToPrizes(component="), this.component, ')');
    }
}
