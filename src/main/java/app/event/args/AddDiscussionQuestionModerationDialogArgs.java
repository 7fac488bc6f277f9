/*
 * Carries the navigation arguments for the discussion-question moderation dialog: a required
 * session id and a required, non-null event colours object. fromBundle reads both from a Bundle.
 * It rejects a missing key, a null colours value, and a colours type that is neither Parcelable
 * nor Serializable. Equality and hash combine both fields.
 */
package app.event.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;
import app.ui.util.CommonUtils;

import com.quaderel.domain.event.model.EventColorsDomainModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public class AddDiscussionQuestionModerationDialogArgs implements NavArgs {

    public final int sessionId;
    public final EventColorsDomainModel eventColors;

    public AddDiscussionQuestionModerationDialogArgs(int sessionId, EventColorsDomainModel eventColors) {
        this.sessionId = sessionId;
        this.eventColors = eventColors;
    }

    public static AddDiscussionQuestionModerationDialogArgs fromBundle(Bundle bundle) {
        int sessionId;
        // session_id is checked first, so a bundle missing both keys reports session_id.
        if (NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", AddDiscussionQuestionModerationDialogArgs.class, "session_id")) {
            sessionId = bundle.getInt("session_id");
        } else {
            throw new IllegalArgumentException("Required argument \"session_id\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("event_colors")) {
            EventColorsDomainModel eventColors;
            // Both supported branches read the value with the same untyped get and cast. The type
            // check only decides whether UnsupportedOperationException is thrown, so a stored
            // value of the wrong class fails at the cast instead.
            if (!Parcelable.class.isAssignableFrom(EventColorsDomainModel.class)) {
                if (Serializable.class.isAssignableFrom(EventColorsDomainModel.class)) {
                    eventColors = (EventColorsDomainModel) bundle.get("event_colors");
                } else {
                    throw new UnsupportedOperationException(EventColorsDomainModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                eventColors = (EventColorsDomainModel) bundle.get("event_colors");
            }
            // A key that is present but holds null is rejected separately from a missing key.
            if (eventColors == null) {
                throw new IllegalArgumentException("Argument \"event_colors\" is marked as non-null but was passed a null value.");
            }
            return new AddDiscussionQuestionModerationDialogArgs(sessionId, eventColors);
        } else {
            throw new IllegalArgumentException("Required argument \"event_colors\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AddDiscussionQuestionModerationDialogArgs)) {
            return false;
        }
        AddDiscussionQuestionModerationDialogArgs that = (AddDiscussionQuestionModerationDialogArgs) object;
        if (this.sessionId != that.sessionId) {
            return false;
        }
        // areEqual compares the two values with equals and also accepts two nulls as equal.
        if (!Intrinsics.areEqual(this.eventColors, that.eventColors)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // eventColors must be non-null here, as fromBundle ensures. For example, session 2 adds 62
        // to the colours' hash.
        return eventColors.hashCode() + this.sessionId * 31;
    }

    @Override
    public String toString() {
        return NavigationHelpers.appendObjectChar(new StringBuilder("AddDiscussionQuestionModerationDialogArgs(sessionId=").append(this.sessionId)
                .append(", eventColors="), this.eventColors, ')');
    }
}
