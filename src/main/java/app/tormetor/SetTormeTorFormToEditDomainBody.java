/*
 * Wraps one ComponentDomainModel as an immutable value whose equality and hash are entirely those
 * of the component.
 */
package app.tormetor;

import app.pelravan.dao.RoomQueryHelpers;
import com.quaderel.domain.component.model.ComponentDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class SetTormeTorFormToEditDomainBody {
    public final ComponentDomainModel component;

    public SetTormeTorFormToEditDomainBody(ComponentDomainModel component) {
        // Kotlin's check throws on a null component, so equals and hashCode can use it without
        // null handling.
        Intrinsics.checkNotNullParameter(component, "component");
        this.component = component;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetTormeTorFormToEditDomainBody)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.component, ((SetTormeTorFormToEditDomainBody) obj).component)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Equal components give equal bodies and the same hash, because this returns the
        // component's hash unchanged.
        return this.component.hashCode();
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("SetTormeTorFormToEditDomainBody(component=");
        // The text is finished by RoomQueryHelpers.appendComponent with ')' and returned as it is.
        return RoomQueryHelpers.appendComponent(sb2, this.component, ')');
    }
}
