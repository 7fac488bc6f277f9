/*
 * Immutable request body asking for a magic link to be sent to an email address, optionally tied
 * to an event id.
 */
package auth.body;

import kotlin.jvm.internal.Intrinsics;

public final class SendMagicLinkDomainBody {
    public final String email;
    public final Integer eventId;

    /**
     * Only the email is checked; eventId is a nullable Integer, so a missing event is null rather
     * than 0.
     */
    public SendMagicLinkDomainBody(String email, Integer eventId) {
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
        this.eventId = eventId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendMagicLinkDomainBody)) {
            return false;
        }
        SendMagicLinkDomainBody sendMagicLinkDomainBody = (SendMagicLinkDomainBody) obj;
        if (!Intrinsics.areEqual(this.email, sendMagicLinkDomainBody.email)) {
            return false;
        }
        return Intrinsics.areEqual(this.eventId, sendMagicLinkDomainBody.eventId);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.email.hashCode() * 31;
        Integer eventId = this.eventId;
        // Worked case: an email hash of 5 and eventId 42 give 5 times 31 plus 42, which is 197; a
        // null eventId leaves 155.
        return hashCode + (eventId == null ? 0 : eventId.hashCode());
    }

    @Override
    public final String toString() {
        return "SendMagicLinkDomainBody(email=" + this.email + ", eventId=" + this.eventId + ')';
    }
}
