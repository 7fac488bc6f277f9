/*
 * Immutable pair of an EventDB and its list of components, both required non-null, with equality
 * and hashing delegated to the event's and the list's own equals and hashCode.
 */
package app.event.model;

import app.navigation.NavigationHelpers;

import com.quaderel.data.database.model.event.EventDB;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;


/**
 * Database holder for an [EventDB] and its components.
 *
 * @property event the event entity
 * @property components the event's components
 */
public final class EventWithComponentsDb {

    public final EventDB event;
    /**
     * Stores the reference passed in, so equality and hash follow the list's current contents;
     * changing the list after the object is used as a map key changes its hash.
     */
    public final List components;

    public EventWithComponentsDb(EventDB event, List list) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(list, "components");
        this.event = event;
        this.components = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventWithComponentsDb)) {
            return false;
        }
        EventWithComponentsDb eventWithComponentsDb = (EventWithComponentsDb) obj;
        if (!Intrinsics.areEqual(this.event, eventWithComponentsDb.event)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.components, eventWithComponentsDb.components)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, an event hashing to 5 and a list hashing to 7 give 7 + 5 * 31 = 162.
        return this.components.hashCode() + (this.event.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Prints with the label EventWithComponentsDB; the list and the closing ')' go through a
        // shared helper whose return value is the result.
        StringBuilder builder = new StringBuilder("EventWithComponentsDB(event=");
        builder.append(this.event);
        builder.append(", components=");
        return NavigationHelpers.appendListChar(builder, this.components, ')');
    }
}
