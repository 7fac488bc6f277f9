/*
 * Immutable request body for social media news: an event id, a component id and an optional Long
 * timestamp. Two bodies are equal when all three match, and two null timestamps count as matching.
 * The hash and text form use the same three fields.
 */
package app.socialmedia;

import kotlin.jvm.internal.Intrinsics;

public final class SocialMediaNewsRequestBody {
    public final int eventId;
    public final int componentId;
    public final Long timestamp;

    public SocialMediaNewsRequestBody(int eventId, int componentId, Long timestamp) {
        this.eventId = eventId;
        this.componentId = componentId;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SocialMediaNewsRequestBody)) {
            return false;
        }
        SocialMediaNewsRequestBody socialMediaRequestBody = (SocialMediaNewsRequestBody) obj;
        
        if (eventId != socialMediaRequestBody.eventId) {
            return false;
        }
        if (componentId != socialMediaRequestBody.componentId) {
            return false;
        }
        // Intrinsics.areEqual handles a null timestamp on either side without throwing.
        if (!Intrinsics.areEqual(timestamp, socialMediaRequestBody.timestamp)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: eventId 1 and componentId 2 give (1*31+2)*31 = 1023. A null timestamp leaves
        // the hash at 1023; timestamp 5 makes it 1028.
        int hashCode = ((eventId * 31) + componentId) * 31;
        
        return hashCode + (timestamp == null ? 0 : timestamp.hashCode());
    }

    @Override
    public final String toString() {
        // A null timestamp is written as the text null by StringBuilder.append.
        StringBuilder sb = new StringBuilder("GetSocialMediaNewsDomainBody(eventId=");
        sb.append(eventId);
        sb.append(", componentId=");
        sb.append(componentId);
        sb.append(", timestamp=");
        sb.append(timestamp);
        sb.append(')');
        
        return sb.toString();
    }
}
