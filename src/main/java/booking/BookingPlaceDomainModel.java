/*
 * Identifies a bookable place by id plus building and room names; all three fields take part in
 * equality, hash and text.
 */
package booking;

import kotlin.jvm.internal.Intrinsics;

public final class BookingPlaceDomainModel {
    public final String buildingName;
    public final int id;
    public final String roomName;

    public BookingPlaceDomainModel(int id, String buildingName, String roomName) {
        // Both names are checked non-null up front, so hashCode never meets a null name.
        Intrinsics.checkNotNullParameter(buildingName, "buildingName");
        Intrinsics.checkNotNullParameter(roomName, "roomName");
        this.id = id;
        this.buildingName = buildingName;
        this.roomName = roomName;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookingPlaceDomainModel)) {
            return false;
        }
        BookingPlaceDomainModel bookingPlaceDomainModel = (BookingPlaceDomainModel) obj;
        return this.id == bookingPlaceDomainModel.id && Intrinsics.areEqual((Object) this.buildingName, (Object) bookingPlaceDomainModel.buildingName) && Intrinsics.areEqual((Object) this.roomName, (Object) bookingPlaceDomainModel.roomName);
    }

    public int hashCode() {
        // Folds id, buildingName, roomName as hash*31 + next; for id 1, "B" (66) and "C" (67) that
        // is (31+66)*31+67 = 3074.
        return (((this.id * 31) + this.buildingName.hashCode()) * 31) + this.roomName.hashCode();
    }

    public String toString() {
        return "BookingPlaceDomainModel(id=" + this.id + ", buildingName=" + this.buildingName + ", roomName=" + this.roomName + ')';
    }
}
