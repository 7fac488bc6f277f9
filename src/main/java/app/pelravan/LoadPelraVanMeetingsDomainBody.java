/*
 * Holds an event id, a component id and a PelraVanComponentType in public final fields, with
 * value-based equals, hashCode and toString in declaration order. The constructor rejects a null
 * pelraVanType, so hashCode and equals can use it directly.
 */
package app.pelravan;

import app.schedule.models.PelraVanComponentType;
import kotlin.jvm.internal.Intrinsics;

public final class LoadPelraVanMeetingsDomainBody {
    public final int eventId;
    public final int componentId;
    public final PelraVanComponentType pelraVanType;

    public LoadPelraVanMeetingsDomainBody(int eventId, int componentId, PelraVanComponentType pelraVanType) {
        Intrinsics.checkNotNullParameter(pelraVanType, "pelraVanType");
        this.eventId = eventId;
        this.componentId = componentId;
        this.pelraVanType = pelraVanType;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder = builder.append("LoadPelraVanMeetingsDomainBody(eventId=");
        int eventId = this.eventId;
        builder = builder.append(eventId).append(", componentId=");
        int componentId = this.componentId;
        builder = builder.append(componentId).append(", pelraVanType=").append(this.pelraVanType).append(')');
        return builder.toString();
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.eventId);
        // For eventId=1, componentId=2 this is 33; the return line gives 33*31 = 1023 plus
        // pelraVanType's hash.
        result = result * 31
                + Integer.hashCode(this.componentId);
        return result * 31
                + this.pelraVanType.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof LoadPelraVanMeetingsDomainBody)) {
            return false;
        } else {
            LoadPelraVanMeetingsDomainBody that = (LoadPelraVanMeetingsDomainBody)other;
            // Ids are compared as ints first, then the type through Intrinsics.areEqual, which
            // calls its equals since this side is non-null.
            if(this.eventId != that.eventId) {
                return false;
            } else if(this.componentId != that.componentId) {
                return false;
            } else {
                return Intrinsics.areEqual(this.pelraVanType, that.pelraVanType);
            }
        }
    }
}
