/*
 * Immutable value pairing a day id with a non-null date string, with equality, hashing and a debug
 * string over both fields.
 */
package app.data.booking;

import kotlin.jvm.internal.Intrinsics;

public final class BookingDayDb {

    public final int dayId;

    public final String date;

    public BookingDayDb(int dayId, String date) {
        Intrinsics.checkNotNullParameter(date, "date");
        this.dayId = dayId;
        this.date = date;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookingDayDb)) {
            return false;
        }
        BookingDayDb bookingDayDb = (BookingDayDb) obj;
        if (this.dayId != bookingDayDb.dayId) {
            return false;
        }
        return Intrinsics.areEqual(this.date, bookingDayDb.date);
    }

    @Override
    public final String toString() {
        return "BookingDayDB(id=" + this.dayId + ", date=" + this.date + ')';
    }

    @Override
    public final int hashCode() {
        // Adds the date hash to 31 times the id, so equal values hash alike; for example, id 2
        // contributes 62.
        return this.date.hashCode() + (this.dayId * 31);
    }
}
