/*
 * Immutable value for a form submission: event, component and form ids plus a responses map.
 * Equality compares the three ints first and the maps last, so a mismatch on a cheap field exits
 * early, and the hash and text form fold in all four fields.
 */
package app.domain.body;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class SubmitFormDomainBody {
    public final int eventId;
    public final int componentId;
    public final int formId;
    public final Map responses;

    public SubmitFormDomainBody(int eventId, int componentId, int formId, Map map) {
        // Rejects a null map at construction, which lets equals, hashCode and toString dereference
        // responses without their own null checks.
        Intrinsics.checkNotNullParameter(map, "responses");
        this.eventId = eventId;
        this.componentId = componentId;
        this.formId = formId;
        this.responses = map;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SubmitFormDomainBody)) {
            return false;
        }
        SubmitFormDomainBody submitFormDomainBody = (SubmitFormDomainBody) object;
        if (this.eventId != submitFormDomainBody.eventId) {
            return false;
        }
        if (this.componentId != submitFormDomainBody.componentId) {
            return false;
        }
        if (this.formId != submitFormDomainBody.formId) {
            return false;
        }
        return Intrinsics.areEqual(this.responses, submitFormDomainBody.responses);
    }

    public final int hashCode() {
        // Folds the ids as ((eventId*31 + componentId)*31 + formId)*31 and adds the map's hash.
        // For example, ids 1, 2 and 3 give ((31+2)*31+3)*31 = 31806 plus the map hash.
        return this.responses.hashCode() + ((((((this.eventId * 31) + this.componentId) * 31) + this.formId) * 31));
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("SubmitFormDomainBody(eventId=");
        builder.append(this.eventId);
        builder.append(", componentId=");
        builder.append(this.componentId);
        builder.append(", formId=");
        builder.append(this.formId);
        builder.append(", responses=");
        builder.append(this.responses);
        builder.append(')');
        return builder.toString();
    }
}
