/*
 * Immutable value object for one social media channel: an id, the component it belongs to, a
 * channel type string and a display name. The constructor rejects null strings, which lets equals
 * and hashCode read them without null handling. Equality covers all four fields.
 */
package app.socialmedia;

import app.navigation.NavigationHelpers;
import app.ui.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SocialMediaChannelModel {

    public final int id;
    public final int componentId;
    public final String channelType;
    public final String name;

    public SocialMediaChannelModel(int id, int componentId, String channelType, String name) {
        // Both strings are checked before any field is set, so a rejected call leaves no
        // half-built object behind.
        Intrinsics.checkNotNullParameter(channelType, "channelType");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.componentId = componentId;
        this.channelType = channelType;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SocialMediaChannelModel)) {
            return false;
        }
        SocialMediaChannelModel socialMediaChannelModel = (SocialMediaChannelModel) obj;
        
        // The int fields are compared first, so the string comparisons run only when both ids
        // already match.
        if (id != socialMediaChannelModel.id) {
            return false;
        }
        if (componentId != socialMediaChannelModel.componentId) {
            return false;
        }
        // Intrinsics.areEqual compares the two strings by value, and the constructor guarantees
        // neither is null.
        if (!Intrinsics.areEqual(channelType, socialMediaChannelModel.channelType)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, socialMediaChannelModel.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts the usual 31-multiplier chain: id 1 and componentId 2 give (1*31+2)*31 = 1023
        // before channelType is mixed in.
        int hashCode = ((id * 31) + componentId) * 31;
        int channelTypeHash = NavigationHelpers.scaledHash(channelType, hashCode, 31);
        // name.hashCode cannot throw here because the constructor rejects a null name.
        return name.hashCode() + channelTypeHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SocialMediaChannelDomainModel(id=");
        sb.append(id);
        sb.append(", componentId=");
        sb.append(componentId);
        sb.append(", channelType=");
        sb.append(channelType);
        sb.append(", name=");
        
        // The name field is the last value written, and the closing parenthesis ends the text.
        return NavigationHelpers.appendObjectChar(sb, name, ')');
    }
}
