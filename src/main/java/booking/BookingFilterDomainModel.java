/*
 * Immutable id-and-name pair, equal only when both the id and the name match.
 */
package booking;

import kotlin.jvm.internal.Intrinsics;

public final class BookingFilterDomainModel {
    public final int id;
    public final String name;

    public BookingFilterDomainModel(int id, String name) {
        // A null name is rejected here, which lets hashCode call name.hashCode() without a null
        // test.
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookingFilterDomainModel)) {
            return false;
        }
        BookingFilterDomainModel bookingFilterDomainModel = (BookingFilterDomainModel) obj;
        return this.id == bookingFilterDomainModel.id && Intrinsics.areEqual((Object) this.name, (Object) bookingFilterDomainModel.name);
    }

    public int hashCode() {
        // Example: id 3 with name "A" (hash 65) gives 3*31+65 = 158.
        return (this.id * 31) + this.name.hashCode();
    }

    public String toString() {
        return "BookingFilterDomainModel(id=" + this.id + ", name=" + this.name + ')';
    }
}
