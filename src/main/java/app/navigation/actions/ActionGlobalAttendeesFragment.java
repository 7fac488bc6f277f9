/*
 * Holds the arguments for the global action to the attendees screen and hands them to the
 * navigation library as a Bundle of six entries under snake_case keys. equals, hashCode and
 * toString each walk the fields in the same order, so instances built from equal values are
 * interchangeable in comparisons and as map keys.
 */
package app.navigation.actions;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.quaderel.viamedica.R;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class ActionGlobalAttendeesFragment implements NavDirections {
    public final int eventId;
    public final int componentId;
    public final String toolbarTitle;
    public final String deepLink;
    public final int sessionId;
    public final int initialFilterId;

    /**
     * The parameter order (eventId, componentId, sessionId, toolbarTitle, initialFilterId,
     * deepLink) differs from the field and Bundle order, and four parameters are int, so swapped
     * int arguments still compile.
     */
    public ActionGlobalAttendeesFragment(int eventId, int componentId, int sessionId, String toolbarTitle, int initialFilterId, String deepLink) {
        this.eventId = eventId;
        this.componentId = componentId;
        this.toolbarTitle = toolbarTitle;
        this.deepLink = deepLink;
        this.sessionId = sessionId;
        this.initialFilterId = initialFilterId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionGlobalAttendeesFragment)) {
            return false;
        }
        ActionGlobalAttendeesFragment actionGlobalAttendeesFragment = (ActionGlobalAttendeesFragment) obj;
        // Strings go through areEqual, which treats two nulls as equal; the four ints compare
        // directly.
        if (this.eventId != actionGlobalAttendeesFragment.eventId || this.componentId != actionGlobalAttendeesFragment.componentId || !Intrinsics.areEqual(this.toolbarTitle, actionGlobalAttendeesFragment.toolbarTitle) || !Intrinsics.areEqual(this.deepLink, actionGlobalAttendeesFragment.deepLink) || this.sessionId != actionGlobalAttendeesFragment.sessionId || this.initialFilterId != actionGlobalAttendeesFragment.initialFilterId) {
            return false;
        }
        return true;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_attendeesFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("event_id", this.eventId);
        bundle.putInt("component_id", this.componentId);
        // Either string may be null, and the Bundle then holds a null entry under that key rather
        // than omitting it.
        bundle.putString("toolbar_title", this.toolbarTitle);
        bundle.putString("deep_link", this.deepLink);
        bundle.putInt("session_id", this.sessionId);
        bundle.putInt("initial_filter_id", this.initialFilterId);
        return bundle;
    }

    @Override
    public final int hashCode() {
        String title = this.toolbarTitle;
        // Example with eventId 1, componentId 2, both strings null, sessionId 3 and
        // initialFilterId 4: ((1*31+2)*31+0)*31 = 31713, then (31713+0)*31+3 = 983106, then
        // 983106*31+4 = 30476290.
        int result = ((((this.eventId * 31) + this.componentId) * 31) + (title == null ? 0 : title.hashCode())) * 31;
        String link = this.deepLink;
        return ((((result + (link != null ? link.hashCode() : 0)) * 31) + this.sessionId) * 31) + this.initialFilterId;
    }

    @Override
    public final String toString() {
        return NavigationHelpers.appendIntChar(new StringBuilder("ActionGlobalAttendeesFragment(eventId=").append(this.eventId).append(", componentId=")
                .append(this.componentId).append(", toolbarTitle=").append(this.toolbarTitle).append(", deepLink=").append(this.deepLink).append(", sessionId=")
                .append(this.sessionId).append(", initialFilterId="), this.initialFilterId, ')');
    }
}
