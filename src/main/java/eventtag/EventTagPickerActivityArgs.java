/*
 * Carries the single event id argument of the event tag picker screen. fromBundle reads it from a
 * navigation Bundle and fails when the key is absent.
 */
package eventtag;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;

public final class EventTagPickerActivityArgs implements NavArgs {
    public final int eventId;

    public EventTagPickerActivityArgs(int i) {
        this.eventId = i;
    }

    public static final EventTagPickerActivityArgs fromBundle(Bundle bundle) {
        // Only the key's presence is checked; Bundle.getInt returns 0 when the key holds a non-int
        // value.
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", EventTagPickerActivityArgs.class, "event_id")) {
            throw new IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue");
        }
        int eventId = bundle.getInt("event_id");
        return new EventTagPickerActivityArgs(eventId);
    }

    public int hashCode() {
        // The id itself is the hash, so equal ids hash alike; for example, event 42 hashes to 42.
        return this.eventId;
    }

    public String toString() {
        StringBuilder sb2 = new StringBuilder("EventTagPickerActivityArgs(eventId=");
        return NavigationHelpers.appendIntChar(sb2, this.eventId, ')');
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof EventTagPickerActivityArgs) && this.eventId == ((EventTagPickerActivityArgs) obj).eventId;
    }
}
