/*
 * Event asking to navigate to prizes, carrying the ComponentDomainModel to open. Equality and
 * hashing work over that component, and the text form is built by SupportUtils.appendAndClose.
 */
package telvaren;

import kotlin.jvm.internal.Intrinsics;
import support.SupportUtils;

import com.quaderel.domain.component.model.ComponentDomainModel;

public final class NavigateToPrizes extends EventContext {

    public final ComponentDomainModel component;

    public NavigateToPrizes(ComponentDomainModel componentDomainModel) {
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
        return Intrinsics.areEqual(this.component, ((NavigateToPrizes) obj).component);
    }

    @Override
    public final int hashCode() {
        // The constructor allows null but hashCode does not: a null component makes this line
        // throw NullPointerException.
        return this.component.hashCode();
    }

    @Override
    public final String toString() {
        return SupportUtils.appendAndClose(new StringBuilder("NavigateToPrizes(component="), this.component, ')');
    }
}
