/*
 * Value-style UI model carrying an optional Integer event id; equality, hash code and text form
 * all come from that id.
 */
package app.networkstate;

import kotlin.jvm.internal.Intrinsics;

public final class AccessCodeInvalid extends NetworkUIModel
{
    /**
     * May be null; a null id hashes to 0 and prints as eventId=null.
     */
    public final Integer eventId;
    
    public AccessCodeInvalid(final Integer eventId) {
        super();
        this.eventId = eventId;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Intrinsics.areEqual treats two null ids as equal.
        return this == o || (o instanceof AccessCodeInvalid && Intrinsics.areEqual(this.eventId, ((AccessCodeInvalid)o).eventId));
    }
    
    @Override
    public final int hashCode() {
        final Integer eventId = this.eventId;
        int hashCode;
        if (eventId == null) {
            hashCode = 0;
        }
        else {
            hashCode = eventId.hashCode();
        }
        return hashCode;
    }
    
    @Override
    public final String toString() {
        return "AccessCodeInvalid(eventId=" + this.eventId + ')';
    }
}
