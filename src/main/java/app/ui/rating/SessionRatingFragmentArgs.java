/*
 * Holds the three integer navigation arguments for a session rating screen and rebuilds them from
 * a Bundle. fromBundle checks for the event_id, component_id and session_id keys in that order and
 * throws IllegalArgumentException naming the first one that is absent. Value equality compares all
 * three ids.
 */
package app.ui.rating;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;

public final class SessionRatingFragmentArgs implements NavArgs {
    public final int componentId;
    public final int eventId;
    public final int sessionId;

    /**
     * Parameters run eventId, componentId, sessionId, the order fromBundle passes them in, which
     * differs from the field declaration order.
     */
    public SessionRatingFragmentArgs(int eventId, int componentId, int sessionId) {
        this.eventId = eventId;
        this.componentId = componentId;
        this.sessionId = sessionId;
    }

    public static final SessionRatingFragmentArgs fromBundle(Bundle bundle) {
        // Only this first check goes through the helper with the class; the later two call
        // Bundle.containsKey directly.
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", SessionRatingFragmentArgs.class, "event_id")) {
            throw new IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue");
        } else {
            // The key's presence is already checked, but a present value that is not an int makes
            // getInt return 0 rather than throw.
            int eventId = bundle.getInt("event_id");
            if (!bundle.containsKey("component_id")) {
                throw new IllegalArgumentException("Required argument \"component_id\" is missing and does not have an android:defaultValue");
            } else {
                int componentId = bundle.getInt("component_id");
                if (!bundle.containsKey("session_id")) {
                    throw new IllegalArgumentException("Required argument \"session_id\" is missing and does not have an android:defaultValue");
                } else {
                    int sessionId = bundle.getInt("session_id");
                    return new SessionRatingFragmentArgs(eventId, componentId, sessionId);
                }
            }
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SessionRatingFragmentArgs)) {
            return false;
        } else {
            SessionRatingFragmentArgs sessionRatingFragmentArgs = (SessionRatingFragmentArgs) obj;
            if (this.eventId != sessionRatingFragmentArgs.eventId) {
                return false;
            } else if (this.componentId != sessionRatingFragmentArgs.componentId) {
                return false;
            } else {
                return this.sessionId == sessionRatingFragmentArgs.sessionId;
            }
        }
    }

    public final int hashCode() {
        // Example: eventId 1, componentId 2, sessionId 3 gives (1*31+2)*31+3 = 33*31+3 = 1026.
        return (((this.eventId * 31) + this.componentId) * 31) + this.sessionId;
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("SessionRatingFragmentArgs(eventId=");
        sb2.append(this.eventId);
        sb2.append(", componentId=");
        sb2.append(this.componentId);
        sb2.append(", sessionId=");
        return NavigationHelpers.appendIntChar(sb2, this.sessionId, ')');
    }
}
