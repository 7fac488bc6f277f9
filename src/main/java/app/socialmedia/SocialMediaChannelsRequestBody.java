/*
 * Immutable value object carrying the event id and component id for a social media channels
 * request. Equality, hash and text form depend only on the two ints.
 */
package app.socialmedia;

import app.navigation.NavigationHelpers;

public final class SocialMediaChannelsRequestBody {

    public final int eventId;
    public final int componentId;

    public SocialMediaChannelsRequestBody(int eventId, int componentId) {
        this.eventId = eventId;
        this.componentId = componentId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SocialMediaChannelsRequestBody)) {
            return false;
        }
        SocialMediaChannelsRequestBody socialMediaChannelsRequestBody = (SocialMediaChannelsRequestBody) obj;
        
        // Both ids have to match for equality; eventId is checked first.
        if (eventId != socialMediaChannelsRequestBody.eventId) {
            return false;
        }
        return componentId == socialMediaChannelsRequestBody.componentId;
    }

    @Override
    public final int hashCode() {
        // Example: eventId 3 and componentId 7 hash to 3*31+7 = 100; overflow just wraps.
        return (eventId * 31) + componentId;
    }

    @Override
    public final String toString() {
        // The text takes the label written in this literal, followed by both ids in constructor
        // order.
        StringBuilder sb = new StringBuilder("LoadSocialMediaChannelsDomainBody(eventId=");
        sb.append(eventId);
        sb.append(", componentId=");
        
        return NavigationHelpers.appendIntChar(sb, componentId, ')');
    }
}
