/*
 * Carries the four arguments for the global navigation action to the agenda screen as an immutable
 * value, and packs them into a Bundle under fixed snake_case keys when the navigation library asks
 * for them. Equality, hashing and the debug string all cover the same four fields, so two
 * instances built from equal arguments compare equal and hash alike.
 */
package app.navigation.actions;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.quaderel.viamedica.R;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class ActionGlobalAgendaFragment implements NavDirections {
    public final int eventId;
    public final int componentId;
    public final String deepLink;
    public final boolean popAgendaWithDeeplink;

    public ActionGlobalAgendaFragment(int eventId, int componentId, String deepLink, boolean popAgendaWithDeeplink) {
        this.eventId = eventId;
        this.componentId = componentId;
        this.deepLink = deepLink;
        this.popAgendaWithDeeplink = popAgendaWithDeeplink;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionGlobalAgendaFragment)) {
            return false;
        }
        ActionGlobalAgendaFragment actionGlobalAgendaFragment = (ActionGlobalAgendaFragment) obj;
        if (this.eventId != actionGlobalAgendaFragment.eventId || this.componentId != actionGlobalAgendaFragment.componentId || !Intrinsics.areEqual(this.deepLink, actionGlobalAgendaFragment.deepLink) || this.popAgendaWithDeeplink != actionGlobalAgendaFragment.popAgendaWithDeeplink) {
            return false;
        }
        return true;
    }

    @Override
    public final int getActionId() {
        // The action id is a constant, the same for every instance, so it is left out of equals
        // and hashCode.
        return R.id.action_global_agendaFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The receiving side looks values up by these key strings, so they have to stay in step
        // with it; a null deepLink is stored as a null string entry rather than left out.
        bundle.putInt("event_id", this.eventId);
        bundle.putInt("component_id", this.componentId);
        bundle.putString("deep_link", this.deepLink);
        bundle.putBoolean("pop_agenda_with_deeplink", this.popAgendaWithDeeplink);
        return bundle;
    }

    @Override
    public final int hashCode() {
        String link = this.deepLink;
        // Folds the fields with the usual 31 multiplier, counting a null deepLink as 0 and the
        // flag as 1 or 0; for eventId 2, componentId 5, no deep link and the flag true:
        // ((2*31+5)*31+0)*31+1 = 64388.
        int result = ((((this.eventId * 31) + this.componentId) * 31) + (link == null ? 0 : link.hashCode())) * 31;
        return result + (this.popAgendaWithDeeplink ? 1 : 0);
    }

    @Override
    public final String toString() {
        return NavigationHelpers.appendBooleanChar(new StringBuilder("ActionGlobalAgendaFragment(eventId=").append(this.eventId).append(", componentId=")
                .append(this.componentId).append(", deepLink=").append(this.deepLink).append(", popAgendaWithDeeplink="), this.popAgendaWithDeeplink, ')');
    }
}
