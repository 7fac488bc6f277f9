/*
 * Immutable bundle of three int ids, an email, a phone number and a map of responses, compared,
 * hashed and printed by value. The map is stored as the reference passed in, so its current
 * entries feed equals, hashCode and toString at each call.
 */
package app.tormetor;

import app.navigation.NavigationHelpers;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class EditLeadDomainBody {
    public final int componentId;
    public final int eventId;
    public final String email;
    public final int leadId;
    public final String phoneNumber;
    public final Map responses;

    public EditLeadDomainBody(int eventId, int componentId, int leadId, String email, String phoneNumber, Map responses) {
        // email and phoneNumber are rejected when null by Kotlin's parameter check, which throws
        // before any field is assigned.
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.eventId = eventId;
        this.componentId = componentId;
        this.leadId = leadId;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.responses = responses;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditLeadDomainBody)) {
            return false;
        }
        EditLeadDomainBody editLeadDomainBody = (EditLeadDomainBody) obj;
        // The ints are checked first and the strings and map after, so most unequal bodies are
        // rejected before any string or map comparison runs.
        if (this.eventId != editLeadDomainBody.eventId) {
            return false;
        }
        if (this.componentId != editLeadDomainBody.componentId) {
            return false;
        }
        if (this.leadId != editLeadDomainBody.leadId) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the map
        // matches by its entries rather than by instance.
        if (!Intrinsics.areEqual(this.email, editLeadDomainBody.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, editLeadDomainBody.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.responses, editLeadDomainBody.responses)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from the 31 polynomial of eventId, componentId and leadId, folds email and then
        // phoneNumber through NavigationHelpers.scaledHash with factor 31, and adds
        // responses.hashCode() last, so every field that equals compares also shapes the hash.
        return this.responses.hashCode() + NavigationHelpers.scaledHash(this.phoneNumber, NavigationHelpers.scaledHash(this.email, (Integer.hashCode(this.leadId) + ((Integer.hashCode(this.componentId) + (Integer.hashCode(this.eventId) * 31)) * 31)) * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("EditLeadDomainBody(eventId=");
        sb2.append(this.eventId);
        sb2.append(", componentId=");
        sb2.append(this.componentId);
        sb2.append(", leadId=");
        sb2.append(this.leadId);
        sb2.append(", email=");
        sb2.append(this.email);
        sb2.append(", phoneNumber=");
        sb2.append(this.phoneNumber);
        sb2.append(", responses=");
        // The map prints through its own toString, so the text lists its current entries.
        sb2.append(this.responses);
        sb2.append(')');
        return sb2.toString();
    }
}
