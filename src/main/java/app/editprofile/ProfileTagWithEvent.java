/*
 * Pairs a profile tag with an optional event as a value type. The tag is required and null-checked
 * at construction, while the event may be null. Equality and hash cover both fields.
 */
package app.editprofile;

import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileTagWithEvent {

    public final ProfileTagDomainModel tag;
    public final EventDomainModel event;

    public ProfileTagWithEvent(ProfileTagDomainModel tag, EventDomainModel event) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.tag = tag;
        // The event is stored without a null check, so callers may pass null when no event
        // applies.
        this.event = event;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof app.editprofile.ProfileTagWithEvent)) {
            return false;
        } else {
            app.editprofile.ProfileTagWithEvent that = (app.editprofile.ProfileTagWithEvent)other;
            // Tags are compared first, and the events are compared only when the tags match. Two
            // null events count as equal.
            if (!Intrinsics.areEqual(this.tag, that.tag)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.event, that.event);
            }
        }
    }

    public int hashCode() {
        // Tag hash times 31 plus event hash; a null event contributes 0, matching equals.
        int tagHash = this.tag.hashCode() * 31;
        // Example: a tag hash of 5 with a null event gives 155, and the same tag with an event
        // hash of 2 gives 157.
        return tagHash + (this.event == null ? 0 : this.event.hashCode());
    }

    public String toString() {
        return "ProfileTagWithEventDomainModel(tag=" + this.tag + ", event=" + this.event + ')';
    }

}
