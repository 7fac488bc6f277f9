/*
 * Carries the three required integer navigation arguments for the add-discussion-question screen:
 * event, component and session ids. fromBundle reads them from a Bundle and throws if any key is
 * missing, because none has a default. Equality, hash and text form all derive from the three ids.
 */
package app.event.args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;

public class AddDiscussionQuestionFragmentArgs implements NavArgs {

    public final int eventId;
    public final int componentId;
    public final int sessionId;

    public AddDiscussionQuestionFragmentArgs(int eventId, int componentId, int sessionId) {
        this.eventId = eventId;
        this.componentId = componentId;
        this.sessionId = sessionId;
    }

    public static AddDiscussionQuestionFragmentArgs fromBundle(Bundle bundle) {
        int eventId;
        int componentId;
        int sessionId;
        // Keys are checked in the order event_id, component_id, session_id, so the exception names
        // the first one missing. Only this first lookup goes through the helper, which is given
        // this class.
        if (NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", AddDiscussionQuestionFragmentArgs.class, "event_id")) {
            eventId = bundle.getInt("event_id");
        } else {
            throw new IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("component_id")) {
            componentId = bundle.getInt("component_id");
        } else {
            throw new IllegalArgumentException("Required argument \"component_id\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("session_id")) {
            sessionId = bundle.getInt("session_id");
        } else {
            throw new IllegalArgumentException("Required argument \"session_id\" is missing and does not have an android:defaultValue");
        }
        return new AddDiscussionQuestionFragmentArgs(eventId, componentId, sessionId);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // instanceof also accepts subclasses, since this class is not final.
        if (!(object instanceof AddDiscussionQuestionFragmentArgs)) {
            return false;
        }
        AddDiscussionQuestionFragmentArgs that = (AddDiscussionQuestionFragmentArgs) object;
        if (this.eventId != that.eventId
                || this.componentId != that.componentId
                || this.sessionId != that.sessionId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the ids with the usual 31 multiplier; for example, ids 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026. Large ids wrap silently under int overflow.
        return (this.eventId * 31 + this.componentId) * 31 + this.sessionId;
    }

    @Override
    public String toString() {
        // The helper receives the builder, the session id and the closing parenthesis.
        return NavigationHelpers.appendIntChar(new StringBuilder("AddDiscussionQuestionFragmentArgs(eventId=").append(this.eventId)
                .append(", componentId=").append(this.componentId).append(", sessionId="), this.sessionId, ')');
    }
}
