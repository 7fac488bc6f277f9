/*
 * Holds two int ids and a string, toUserUuid, in public final fields, with equals, hashCode and
 * toString built from all three in declaration order.
 */
package app.pelravan;

import kotlin.jvm.internal.Intrinsics;

public final class JoinPelraVanVideoCallDomainBody {
    public final int eventId;
    public final int componentId;
    public final String toUserUuid;

    public JoinPelraVanVideoCallDomainBody(int eventId, int componentId, String toUserUuid) {
        this.eventId = eventId;
        this.componentId = componentId;
        this.toUserUuid = toUserUuid;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder = builder.append("JoinPelraVanVideoCallDomainBody(eventId=");
        int eventId = this.eventId;
        builder = builder.append(eventId).append(", componentId=");
        int componentId = this.componentId;
        return builder.append(componentId).append(", toUserUuid=").append(this.toUserUuid).append(')').toString();
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.eventId);
        // With eventId=1 and componentId=2 this gives 33; the return multiplies by 31 and adds
        // toUserUuid's hash, so instances with equal fields hash alike.
        result = result * 31
                + Integer.hashCode(this.componentId);
        return result * 31
                + this.toUserUuid.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof JoinPelraVanVideoCallDomainBody)) {
            return false;
        } else {
            JoinPelraVanVideoCallDomainBody that = (JoinPelraVanVideoCallDomainBody)other;
            // Both ids must match before the string is compared through Intrinsics.areEqual.
            if(this.eventId != that.eventId) {
                return false;
            } else if(this.componentId != that.componentId) {
                return false;
            } else {
                return Intrinsics.areEqual(this.toUserUuid, that.toUserUuid);
            }
        }
    }
}
