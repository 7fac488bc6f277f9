/*
 * Describes the global navigation action to the event tag picker screen, whose only argument is an
 * event id written to the Bundle as event_id; equality and hashing depend on that id alone.
 */
package app.navigation.actions;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.quaderel.viamedica.R;

import app.navigation.NavigationHelpers;

public final class ActionGlobalEventTagPickerActivity implements NavDirections {
    public final int eventId;

    public ActionGlobalEventTagPickerActivity(int eventId) {
        this.eventId = eventId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and objects of any other class fail the instanceof test, so only a same-class
        // instance with the same eventId is equal.
        return (obj instanceof ActionGlobalEventTagPickerActivity) && this.eventId == ((ActionGlobalEventTagPickerActivity) obj).eventId;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_eventTagPickerActivity;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("event_id", this.eventId);
        return bundle;
    }

    @Override
    public final int hashCode() {
        return this.eventId;
    }

    @Override
    public final String toString() {
        return NavigationHelpers.appendIntChar(new StringBuilder("ActionGlobalEventTagPickerActivity(eventId="), this.eventId, ')');
    }
}
