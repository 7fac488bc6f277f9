/*
 * Immutable value for a place: an integer id plus non-null building and room names, compared field
 * by field in the order id, building, room.
 */
package app.data.booking;

import app.navigation.NavigationHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class BookingPlaceDb {

    public final int placeId;

    public final String buildingName;

    public final String roomName;

    public BookingPlaceDb(int placeId, String buildingName, String roomName) {
        Intrinsics.checkNotNullParameter(buildingName, "buildingName");
        Intrinsics.checkNotNullParameter(roomName, "roomName");
        this.placeId = placeId;
        this.buildingName = buildingName;
        this.roomName = roomName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookingPlaceDb)) {
            return false;
        }
        BookingPlaceDb bookingPlaceDb = (BookingPlaceDb) obj;
        // The int comparison runs first, so differing ids return false before any string is
        // compared.
        if (this.placeId != bookingPlaceDb.placeId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buildingName, bookingPlaceDb.buildingName)) {
            return false;
        }
        return Intrinsics.areEqual(this.roomName, bookingPlaceDb.roomName);
    }

    @Override
    public final String toString() {
        return "BookingPlaceDB(id=" + this.placeId + ", buildingName=" + this.buildingName + ", roomName=" + this.roomName + ')';
    }

    @Override
    public final int hashCode() {
        // Combines all three fields: scaledHash gets the building name, 31 times the id and a
        // factor of 31, and the room name's hash is added to its result.
        return this.roomName.hashCode() + NavigationHelpers.scaledHash(this.buildingName, this.placeId * 31, 31);
    }
}
