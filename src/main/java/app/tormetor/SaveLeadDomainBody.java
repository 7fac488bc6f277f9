/*
 * Immutable bundle of eventId, componentId, user UUID and hash strings, a responses map, an email
 * and a phone number. equals walks the seven fields in constructor order, hashCode folds them in
 * that same order, and toString prints them all with labels. The map is kept as the reference
 * passed in, so its current entries feed each call.
 */
package app.tormetor;

import app.navigation.NavigationHelpers;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class SaveLeadDomainBody {
    public final int componentId;
    public final int eventId;
    public final String email;
    public final String phoneNumber;
    public final Map responses;
    public final String userHash;
    public final String userUuid;

    public SaveLeadDomainBody(int eventId, int componentId, String userUuid, String userHash, Map responses, String email, String phoneNumber) {
        // The four string parameters are rejected when null by Kotlin checks that run before any
        // field is set. This is what lets hashCode call their hashCode methods without guards.
        Intrinsics.checkNotNullParameter(userUuid, "userUuid");
        Intrinsics.checkNotNullParameter(userHash, "userHash");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.eventId = eventId;
        this.componentId = componentId;
        this.userUuid = userUuid;
        this.userHash = userHash;
        this.responses = responses;
        this.email = email;
        this.phoneNumber = phoneNumber;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaveLeadDomainBody)) {
            return false;
        }
        SaveLeadDomainBody saveLeadDomainBody = (SaveLeadDomainBody) obj;
        // The two ints are compared first, so mismatched ids return false before any string or map
        // comparison.
        if (this.eventId != saveLeadDomainBody.eventId) {
            return false;
        }
        if (this.componentId != saveLeadDomainBody.componentId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userUuid, saveLeadDomainBody.userUuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userHash, saveLeadDomainBody.userHash)) {
            return false;
        }
        // Intrinsics.areEqual compares maps by their entries, so two distinct map instances with
        // the same content match.
        if (!Intrinsics.areEqual(this.responses, saveLeadDomainBody.responses)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, saveLeadDomainBody.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, saveLeadDomainBody.phoneNumber)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Built from the inside out: eventId and componentId form a 31 polynomial, userUuid and
        // then userHash are folded in through NavigationHelpers.scaledHash, responses.hashCode()
        // is added and the total scaled by 31, email is folded in the same way, and phoneNumber's
        // hash is added last.
        return this.phoneNumber.hashCode() + NavigationHelpers.scaledHash(this.email, (this.responses.hashCode() + NavigationHelpers.scaledHash(this.userHash, NavigationHelpers.scaledHash(this.userUuid, (Integer.hashCode(this.componentId) + (Integer.hashCode(this.eventId) * 31)) * 31, 31), 31)) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("SaveLeadDomainBody(eventId=");
        sb2.append(this.eventId);
        sb2.append(", componentId=");
        sb2.append(this.componentId);
        sb2.append(", userUuid=");
        sb2.append(this.userUuid);
        sb2.append(", userHash=");
        sb2.append(this.userHash);
        sb2.append(", responses=");
        sb2.append(this.responses);
        sb2.append(", email=");
        sb2.append(this.email);
        sb2.append(", phoneNumber=");
        // The phone number and the closing ")" string go to NavigationHelpers.appendTwo, whose
        // returned text ends the output.
        return NavigationHelpers.appendTwo(sb2, this.phoneNumber, ")");
    }
}
