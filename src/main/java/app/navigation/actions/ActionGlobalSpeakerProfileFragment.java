/*
 * Represents the global navigation action to a speaker profile, carrying a required speaker id
 * string and two int ids. The three values go into a Bundle under speaker_id, event_id and
 * component_id and are the only inputs to equals and hashCode; the action id is fixed when the
 * object is built.
 */
package app.navigation.actions;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.quaderel.viamedica.R;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class ActionGlobalSpeakerProfileFragment implements NavDirections {
    public final String speakerId;
    public final int eventId;
    public final int componentId;
    public final int actionId;

    public ActionGlobalSpeakerProfileFragment(String speakerId, int eventId, int componentId) {
        // Rejecting a null speakerId up front lets hashCode and the Bundle entry assume a non-null
        // string.
        Intrinsics.checkNotNullParameter(speakerId, "speakerId");
        this.speakerId = speakerId;
        this.eventId = eventId;
        this.componentId = componentId;
        this.actionId = R.id.action_global_speakerProfileFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionGlobalSpeakerProfileFragment)) {
            return false;
        }
        ActionGlobalSpeakerProfileFragment actionGlobalSpeakerProfileFragment = (ActionGlobalSpeakerProfileFragment) obj;
        if (!Intrinsics.areEqual(this.speakerId, actionGlobalSpeakerProfileFragment.speakerId) || this.eventId != actionGlobalSpeakerProfileFragment.eventId || this.componentId != actionGlobalSpeakerProfileFragment.componentId) {
            return false;
        }
        return true;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("speaker_id", this.speakerId);
        bundle.putInt("event_id", this.eventId);
        bundle.putInt("component_id", this.componentId);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // For speakerId "A" (hash 65), eventId 1 and componentId 2: (65*31+1)*31+2 = 2016*31+2 =
        // 62498.
        return (((this.speakerId.hashCode() * 31) + this.eventId) * 31) + this.componentId;
    }

    @Override
    public final String toString() {
        return NavigationHelpers.appendIntChar(new StringBuilder("ActionGlobalSpeakerProfileFragment(speakerId=").append(this.speakerId)
                .append(", eventId=").append(this.eventId).append(", componentId="), this.componentId, ')');
    }
}
