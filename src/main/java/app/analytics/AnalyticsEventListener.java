/*
 * Forwards analytics events reported through onEvent to one of two Builder targets, depending on
 * the kind fixed at construction. For kind 0 the target is an EventFilterRegistration: only names
 * in its eventNames set pass, and each is renamed through UriFactory.mapName with the
 * EventNameTable tables. The result goes out under the key "events" with send code 2. For any
 * other kind the target is a LoadingScreenObserver, and events pass only when the origin is not
 * "crash" and the name is not in AttendeesSearchConfigCreator.excludedEventNames. Those events are
 * packed with their name, timestamp and params and sent with code 3.
 */
package app.analytics;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

import app.room.query.OnEventListener;

import dispatch.Builder;
import mapping.EventNameTable;
import mapping.UriFactory;
import observer.LoadingScreenObserver;
import registration.EventFilterRegistration;

public final class AnalyticsEventListener implements OnEventListener {

    /**
     * Decides both the branch taken and the runtime type target must have; a target of the wrong
     * type fails with ClassCastException on the first event.
     */
    public final int kind;
    public final Object target;

    public AnalyticsEventListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEvent(long timestamp, Bundle params, String origin, String name) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 forwards registered event names, any other kind forwards non-crash events with their parameters.
        switch (kind) {
            case 0:
                EventFilterRegistration registration = (EventFilterRegistration) target;
                if (((Set) registration.eventNames).contains(name)) {
                    Bundle eventBundle = new Bundle();
                    HashSet excluded = AttendeesSearchConfigCreator.excludedEventNames;
                    // When mapName returns null, the original name is sent unchanged.
                    String mapped = UriFactory.mapName(name, EventNameTable.sourceNames, EventNameTable.targetNames);
                    if (mapped != null) {
                        name = mapped;
                    }
                    eventBundle.putString("events", name);
                    ((Builder) registration.builder).send(2, eventBundle);
                    return;
                }
                return;
            default:
                // A null origin drops the event, just as "crash" does; the literal-first check is
                // not used, so the null test must stay ahead of equals.
                if (origin != null && !origin.equals("crash") && !AttendeesSearchConfigCreator.excludedEventNames.contains(name)) {
                    Bundle eventBundle = new Bundle();
                    eventBundle.putString("name", name);
                    eventBundle.putLong("timestampInMillis", timestamp);
                    eventBundle.putBundle("params", params);
                    ((Builder) ((LoadingScreenObserver) target).builder).send(3, eventBundle);
                    return;
                }
                return;
        }
    }
}
