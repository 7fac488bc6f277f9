/*
 * Navigation directions that carry an event, component and session id for one fixed action id and
 * pack them into a Bundle when navigated. Equality, hashing and the text form each use all three
 * ids, so two instances with the same ids are interchangeable.
 */
package session.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.quaderel.viamedica.R;

import app.navigation.NavigationHelpers;

public final class ActionSessionFragmentToAddDiscussionQuestionFragment implements NavDirections {
    public final int eventId;
    public final int componentId;
    public final int sessionId;

    public ActionSessionFragmentToAddDiscussionQuestionFragment(int eventId, int componentId, int sessionId) {
        this.eventId = eventId;
        this.componentId = componentId;
        this.sessionId = sessionId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionSessionFragmentToAddDiscussionQuestionFragment)) {
            return false;
        }
        ActionSessionFragmentToAddDiscussionQuestionFragment actionSessionFragmentToAddDiscussionQuestionFragment = (ActionSessionFragmentToAddDiscussionQuestionFragment) obj;
        return this.eventId == actionSessionFragmentToAddDiscussionQuestionFragment.eventId && this.componentId == actionSessionFragmentToAddDiscussionQuestionFragment.componentId && this.sessionId == actionSessionFragmentToAddDiscussionQuestionFragment.sessionId;
    }

    // androidx.navigation.NavDirections
    public int getActionId() {
        // Resolved from the generated R class; the navigation graph in use must define this action
        // for navigation to succeed.
        return R.id.action_sessionFragment_to_addDiscussionQuestionFragment;
    }

    // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // These key strings are the contract with whatever reads these arguments, so changing one
        // here alone breaks that lookup.
        bundle.putInt("event_id", this.eventId);
        bundle.putInt("component_id", this.componentId);
        bundle.putInt("session_id", this.sessionId);
        return bundle;
    }

    public int hashCode() {
        // Standard 31-multiplier combination: ids 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        return (((this.eventId * 31) + this.componentId) * 31) + this.sessionId;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(((Object) "ActionSessionFragmentToAddDiscussionQuestionFragment(") + "eventId=");
        sb.append(this.eventId);
        sb.append(", ");
        sb.append((Object) "componentId=");
        sb.append(this.componentId);
        sb.append(", ");
        sb.append((Object) "sessionId=");
        // The helper receives sessionId and the closing parenthesis together.
        return NavigationHelpers.appendIntChar(sb, this.sessionId, ')');
    }
}
