/*
 * Describes one navigation action that opens the session screen from the agenda with an event id,
 * a component id, a session id and an optional deep link. getActionId names the navigation action
 * resource, and getArguments packs the four values into a Bundle for the destination to read.
 * equals, hashCode and toString cover all four fields, so two instances holding the same values
 * compare equal and hash alike.
 */
package agenda2;

import app.navigation.NavigationHelpers;
import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.viamedica.R;

import app.ui.util.CommonUtils;

public final class ActionAgendaFragmentToSessionFragment
implements NavDirections {
    public final int eventId;
    public final int componentId;
    public final int sessionId;
    public final String deepLink;

    public ActionAgendaFragmentToSessionFragment(int eventId, int componentId, int sessionId, String deepLink) {
        this.eventId = eventId;
        this.componentId = componentId;
        this.sessionId = sessionId;
        this.deepLink = deepLink;
    }

    @Override
    public final int getActionId() {
        // Generated action resource id that the navigation graph uses to find this transition.
        return R.id.action_agendaFragment_to_sessionFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The bundle keys are snake_case and must match the argument names the destination reads,
        // or the values are not found there.
        String key = "event_id";
        int value = this.eventId;
        bundle.putInt(key, value);
        bundle.putInt("component_id", value = this.componentId);
        key = "session_id";
        int sessionId = this.sessionId;
        bundle.putInt(key, sessionId);
        // deepLink may be null, and putString stores the null under the key rather than leaving
        // the key out.
        bundle.putString("deep_link", this.deepLink);
        return bundle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        boolean sameType = other instanceof ActionAgendaFragmentToSessionFragment;
        if (!sameType) {
            return false;
        }
        ActionAgendaFragmentToSessionFragment action = (ActionAgendaFragmentToSessionFragment) other;
        int thisValue = this.eventId;
        int otherValue = action.eventId;
        if (thisValue != otherValue) {
            return false;
        }
        thisValue = this.componentId;
        otherValue = action.componentId;
        if (thisValue != otherValue) {
            return false;
        }
        thisValue = this.sessionId;
        otherValue = action.sessionId;
        if (thisValue != otherValue) {
            return false;
        }
        String thisDeepLink = this.deepLink;
        String otherDeepLink = action.deepLink;
        // Intrinsics.areEqual is null-safe, so two null deep links count as equal, and XOR with
        // true turns the result into "differs".
        boolean differs = Intrinsics.areEqual(thisDeepLink, otherDeepLink) ^ true;
        if (differs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard multiply-by-31 fold over the fields, with a null deep link counting as 0; for
        // ids 1, 2, 3 and a null link: (1*31+2)=33, 33*31+3=1026, 1026*31=31806, plus 0 gives
        // 31806.
        int result = this.eventId;
        int componentId = this.componentId;
        result = result * 31 + componentId;
        int scaled = result * 31;
        int sessionId = this.sessionId;
        result = (scaled + sessionId) * 31;
        String deepLink = this.deepLink;
        int deepLinkHash = 0;
        if (deepLink != null) {
            deepLinkHash = deepLink.hashCode();
        }
        result += deepLinkHash;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        String part = "ActionAgendaFragmentToSessionFragment(eventId=";
        stringBuilder.append(part);
        int value = this.eventId;
        stringBuilder.append(value);
        part = ", componentId=";
        stringBuilder.append(part);
        value = this.componentId;
        stringBuilder.append(value);
        part = ", sessionId=";
        stringBuilder.append(part);
        value = this.sessionId;
        stringBuilder.append(value);
        part = ", deepLink=";
        stringBuilder.append(part);
        String deepLink = this.deepLink;
        // The deep link and the closing ')' are handed to the shared helper, which returns the
        // finished text.
        return NavigationHelpers.appendObjectChar(stringBuilder, deepLink, ')');
    }
}
