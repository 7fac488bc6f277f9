/*
 * Immutable request body combining event, component and session ids with a non-null message text
 * and an anonymity flag. All five fields take part in equals and hashCode, so the same message
 * sent anonymously and non-anonymously forms two distinct values.
 */
package app.session.requests;

import kotlin.jvm.internal.Intrinsics;

public final class SendAlreNorPostDomainBody {
    public final int componentId;
    public final int eventId;
    public final boolean isAnonymous;
    public final String message;
    public final int sessionId;

    public SendAlreNorPostDomainBody(int eventId, int componentId, int sessionId, String message, boolean isAnonymous) {
        // Rejecting a null message here is what lets hashCode call message.hashCode() unguarded.
        Intrinsics.checkNotNullParameter(message, "message");
        this.eventId = eventId;
        this.componentId = componentId;
        this.sessionId = sessionId;
        this.message = message;
        this.isAnonymous = isAnonymous;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof SendAlreNorPostDomainBody)) {
            return false;
        } else {
            SendAlreNorPostDomainBody other = (SendAlreNorPostDomainBody)object;
            if (this.eventId != other.eventId) {
                return false;
            } else if (this.componentId != other.componentId) {
                return false;
            } else if (this.sessionId != other.sessionId) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, other.message)) {
                return false;
            } else {
                return this.isAnonymous == other.isAnonymous;
            }
        }
    }

    public int hashCode() {
        int result = ((this.eventId * 31 + this.componentId) * 31 + this.sessionId) * 31 + this.message.hashCode();
        // The flag adds 1 or 0 after the final multiply by 31, so two bodies that differ only in
        // isAnonymous have hashes exactly 1 apart.
        int anonymous = this.isAnonymous ? 1 : 0;
        result *= 31;
        result += anonymous;
        return result;
    }

    public String toString() {
        return "SendAlreNorPostDomainBody(eventId=" + this.eventId + ", componentId=" + this.componentId + ", sessionId=" + this.sessionId + ", message=" + this.message + ", isAnonymous=" + this.isAnonymous + ")";
    }
}
