/*
 * Wraps a single event id as the arguments of the global action to the banner screen, passing it
 * on in a Bundle under the event_id key.
 */
package app.navigation.actions;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.quaderel.viamedica.R;

import app.navigation.NavigationHelpers;

public final class ActionGlobalBannerActivity implements NavDirections {
    public final int eventId;

    public ActionGlobalBannerActivity(int eventId) {
        this.eventId = eventId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ActionGlobalBannerActivity) && this.eventId == ((ActionGlobalBannerActivity) obj).eventId;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_bannerActivity;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("event_id", this.eventId);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // With one int field the id itself serves as the hash, so an instance for event 7 hashes
        // to 7, which agrees with equals comparing only that id.
        return this.eventId;
    }

    @Override
    public final String toString() {
        return NavigationHelpers.appendIntChar(new StringBuilder("ActionGlobalBannerActivity(eventId="), this.eventId, ')');
    }
}
