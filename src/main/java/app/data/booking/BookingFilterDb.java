/*
 * Immutable value pairing a filter id with a non-null name; two instances are equal only when both
 * the id and the name match.
 */
package app.data.booking;

import kotlin.jvm.internal.Intrinsics;

public final class BookingFilterDb {

    public final int filterId;

    public final String name;

    public BookingFilterDb(int filterId, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.filterId = filterId;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookingFilterDb)) {
            return false;
        }
        BookingFilterDb bookingFilterDb = (BookingFilterDb) obj;
        if (this.filterId != bookingFilterDb.filterId) {
            return false;
        }
        return Intrinsics.areEqual(this.name, bookingFilterDb.name);
    }

    @Override
    public final String toString() {
        return "BookingFilterDB(id=" + this.filterId + ", name=" + this.name + ')';
    }

    @Override
    public final int hashCode() {
        // Adds the name hash to 31 times the id; for example, id 3 contributes 93, and larger
        // products wrap on int overflow.
        return this.name.hashCode() + (this.filterId * 31);
    }
}
