/*
 * Checks event_id, component_id and speaker_id in that order and throws IllegalArgumentException
 * at the first one that is absent, so an error names only the first missing key. When all three
 * pass, they are wrapped together in one SpeakerProfileFragmentArgs.
 */
package app.navargs;

import android.os.Bundle;

import app.navigation.NavigationHelpers;
import app.speakers.SpeakerProfileFragmentArgs;

/**
 * Reads the speaker profile screen's navigation arguments from their bundle; each argument is
 * required and has no default value.
 */
public final class NavigationArgsParser {

    private NavigationArgsParser() {
    }

    public static SpeakerProfileFragmentArgs parse(Bundle bundle) {
        // event_id is checked through NavigationHelpers.containsKeyWithClassLoader with the args
        // class; the other two keys use plain containsKey.
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", SpeakerProfileFragmentArgs.class, "event_id")) {
            throw new IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue");
        }
        int eventId = bundle.getInt("event_id");
        if (!bundle.containsKey("component_id")) {
            throw new IllegalArgumentException("Required argument \"component_id\" is missing and does not have an android:defaultValue");
        }
        int componentId = bundle.getInt("component_id");
        if (!bundle.containsKey("speaker_id")) {
            throw new IllegalArgumentException("Required argument \"speaker_id\" is missing and does not have an android:defaultValue");
        }
        String speakerId = bundle.getString("speaker_id");
        // containsKey passes a speaker_id stored as null, so this second check is what rejects it.
        if (speakerId == null) {
            throw new IllegalArgumentException("Argument \"speaker_id\" is marked as non-null but was passed a null value.");
        }
        return new SpeakerProfileFragmentArgs(eventId, componentId, speakerId);
    }
}
