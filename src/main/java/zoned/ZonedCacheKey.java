/*
 * Immutable key made of a time zone, an instant and an int offset, with null-safe equality and
 * hashing over all three fields.
 */
package zoned;

import org.joda.time.DateTimeZone;
import org.joda.time.Instant;

public final class ZonedCacheKey {

    public final DateTimeZone zone;
    public final Instant instant;
    public final int offset;

    public ZonedCacheKey(DateTimeZone zone, Instant instant, int offset) {
        this.zone = zone;
        this.instant = instant;
        this.offset = offset;
    }

    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;

        if (!(obj instanceof ZonedCacheKey))
            return false;

        ZonedCacheKey self = this;
        ZonedCacheKey other = (ZonedCacheKey)obj;
        // Fields are compared instant, then offset, then zone. A null equals only another null.
        if (self.instant == null) {
            if (other.instant != null)
                return false;
        } else if (!self.instant.equals(other.instant)) {
            return false;
        }
        if (self.offset != other.offset)
            return false;
        if (self.zone == null) {
            if (other.zone != null)
                return false;
        } else if (!self.zone.equals(other.zone)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from 31 plus the instant hash, then folds in offset and zone. For example, a null
        // instant and zone with offset 2 give 31, then 963, then 29853.
        int result = 31 + (instant != null ? instant.hashCode() : 0);
        result = 31 * result + offset;
        result = 31 * result + (zone != null ? zone.hashCode() : 0);
        return result;
    }
}
