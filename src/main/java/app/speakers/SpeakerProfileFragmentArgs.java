/*
 * Holds the speaker profile screen's arguments: event id, component id and speaker id. Parsing
 * from a Bundle is delegated to NavigationArgsParser, and equality and hashing compare all three
 * values.
 */
package app.speakers;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.navargs.NavigationArgsParser;
import app.ui.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SpeakerProfileFragmentArgs implements NavArgs {
    public final int componentId;
    public final int eventId;
    public final String speakerId;

    /**
     * The constructor takes eventId before componentId, unlike the field order, so positional
     * callers must follow the parameter order.
     */
    public SpeakerProfileFragmentArgs(int eventId2, int componentId2, String speakerId2) {
        this.eventId = eventId2;
        this.componentId = componentId2;
        this.speakerId = speakerId2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SpeakerProfileFragmentArgs(eventId=").append(this.eventId).append(", componentId=").append(this.componentId).append(", speakerId=");
        return CommonUtils.appendWithSeparator(sb, this.speakerId, ')');
    }

    @Override
    public final int hashCode() {
        // For eventId 2 and componentId 3 this gives (2 * 31 + 3) * 31 + speakerId.hashCode() =
        // 2015 + speakerId.hashCode(); speakerId must be non-null.
        return (((Integer.hashCode(this.eventId) * 31) + Integer.hashCode(this.componentId)) * 31) + this.speakerId.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpeakerProfileFragmentArgs)) {
            return false;
        }
        SpeakerProfileFragmentArgs speakerProfileFragmentArgs = (SpeakerProfileFragmentArgs) obj;
        if (this.eventId != speakerProfileFragmentArgs.eventId) {
            return false;
        }
        if (this.componentId != speakerProfileFragmentArgs.componentId) {
            return false;
        }
        return Intrinsics.areEqual(this.speakerId, speakerProfileFragmentArgs.speakerId);
    }

    public static final SpeakerProfileFragmentArgs fromBundle(Bundle bundle) {
        return NavigationArgsParser.parse(bundle);
    }
}
