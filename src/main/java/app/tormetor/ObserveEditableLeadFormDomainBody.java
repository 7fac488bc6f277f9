/*
 * Immutable pair of a form id and a ComponentDomainModel. Equality and hash combine the int with
 * the component's own equals and hashCode, so the component class decides when two bodies match.
 */
package app.tormetor;

import app.pelravan.dao.RoomQueryHelpers;
import com.quaderel.domain.component.model.ComponentDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class ObserveEditableLeadFormDomainBody {
    public final ComponentDomainModel component;
    public final int tormeTorFormId;

    public ObserveEditableLeadFormDomainBody(int tormeTorFormId, ComponentDomainModel component) {
        // component must be non-null. The Kotlin check throws before either field is assigned,
        // which lets hashCode call component.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(component, "component");
        this.tormeTorFormId = tormeTorFormId;
        this.component = component;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObserveEditableLeadFormDomainBody)) {
            return false;
        }
        ObserveEditableLeadFormDomainBody observeEditableLeadFormDomainBody = (ObserveEditableLeadFormDomainBody) obj;
        if (this.tormeTorFormId != observeEditableLeadFormDomainBody.tormeTorFormId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.component, observeEditableLeadFormDomainBody.component)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // tormeTorFormId is scaled by 31 and the component's hash is added. For example, id 2 and
        // a component hashing to 5 give 67.
        return this.component.hashCode() + (Integer.hashCode(this.tormeTorFormId) * 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ObserveEditableLeadFormDomainBody(tormeTorFormId=");
        sb2.append(this.tormeTorFormId);
        sb2.append(", component=");
        // The component and the closing ')' are appended through RoomQueryHelpers.appendComponent,
        // and its return value is the final text.
        return RoomQueryHelpers.appendComponent(sb2, this.component, ')');
    }
}
