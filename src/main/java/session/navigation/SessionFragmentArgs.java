/*
 * Typed navigation arguments for a session screen: three required int ids and an optional
 * deep-link string. fromBundle rebuilds them from a Bundle and rejects any missing id, while
 * equals, hashCode and toString cover all four fields.
 */
package session.navigation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.NavigationHelpers;

import app.ui.util.CommonUtils;

public final class SessionFragmentArgs implements NavArgs {
    public final int componentId;
    public final String deepLink;
    public final int eventId;
    public final int sessionId;

    public SessionFragmentArgs(int eventId, int componentId, int sessionId, String deepLink) {
        this.eventId = eventId;
        this.componentId = componentId;
        this.sessionId = sessionId;
        this.deepLink = deepLink;
    }

    public static final SessionFragmentArgs fromBundle(Bundle bundle) {
        String string;
        // event_id is checked through NavigationHelpers with the bundle and this class, the other
        // keys with a plain containsKey; the checks run in order, so a bundle missing all ids
        // reports event_id.
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", SessionFragmentArgs.class, "event_id")) {
            throw new IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue");
        }
        // A key that is present but holds a non-int value still reads as 0, since getInt falls
        // back to its default.
        int eventId = bundle.getInt("event_id");
        if (!bundle.containsKey("component_id")) {
            throw new IllegalArgumentException("Required argument \"component_id\" is missing and does not have an android:defaultValue");
        }
        int componentId = bundle.getInt("component_id");
        if (!bundle.containsKey("session_id")) {
            throw new IllegalArgumentException("Required argument \"session_id\" is missing and does not have an android:defaultValue");
        }
        int sessionId = bundle.getInt("session_id");
        // deep_link is optional: an absent key gives null, and a present key holding null also
        // gives null.
        if (!bundle.containsKey("deep_link")) {
            string = null;
        } else {
            string = bundle.getString("deep_link");
        }
        return new SessionFragmentArgs(eventId, componentId, sessionId, string);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionFragmentArgs)) {
            return false;
        }

        SessionFragmentArgs that = (SessionFragmentArgs) obj;
        if (this.eventId != that.eventId) {
            return false;
        }
        if (this.componentId != that.componentId) {
            return false;
        }
        if (this.sessionId != that.sessionId) {
            return false;
        }
        // Null-safe comparison, so two null deep links are equal.
        return Intrinsics.areEqual(this.deepLink, that.deepLink);
    }

    public int hashCode() {
        int result = this.eventId;
        result = result * 31 + this.componentId;
        result = result * 31 + this.sessionId;
        String str = this.deepLink;
        // Example: ids 1, 2 and 3 with a null deepLink give ((1*31+2)*31+3)*31+0 = 31806.
        return result * 31 + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("SessionFragmentArgs(eventId=");
        sb.append(this.eventId);
        sb.append(", componentId=");
        sb.append(this.componentId);
        sb.append(", sessionId=");
        sb.append(this.sessionId);
        sb.append(", deepLink=");
        // The helper receives deepLink and the closing parenthesis together.
        return CommonUtils.appendWithSeparator(sb, this.deepLink, ')');
    }
}
