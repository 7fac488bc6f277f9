/*
 * Holds a badge's id, name and location fields, and derives a display name and a location string
 * from them. getFullName and getLocation treat null and empty strings alike and leave out the
 * missing parts. toString combines the same two rules into one line. Equality and hashing cover
 * all five fields.
 */
package app.tickets;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.NavigationHelpers;

public final class BadgeData {

    public final int id;
    /**
     * The only field checked for null; lastName, locality and region may be null.
     */
    public final String firstName;
    public final String lastName;
    public final String locality;
    public final String region;

    public BadgeData(int id, String firstName, String lastName, String locality, String region) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.locality = locality;
        this.region = region;
    }

    public final String getFullName() {
        boolean lastNameEmpty;
        String name = this.firstName;
        String lastName = this.lastName;
        // Null and empty are treated alike, so lastName "" yields just the first name.
        if (lastName != null && lastName.length() != 0) {
            lastNameEmpty = false;
        } else {
            lastNameEmpty = true;
        }
        if (lastNameEmpty == false) {
            // For example, "Ann" and "Lee" give "Ann Lee".
            return name + ' ' + lastName;
        }
        return name;
    }

    public final String getLocation() {
        boolean localityEmpty;
        boolean regionEmpty;
        String locality = this.locality;
        if (locality != null && locality.length() != 0) {
            localityEmpty = false;
        } else {
            localityEmpty = true;
        }
        String region = this.region;
        if (region != null && region.length() != 0) {
            regionEmpty = false;
        } else {
            regionEmpty = true;
        }
        // There are four cases: only the region, only the locality, both joined as "Lyon, Rhône",
        // or neither.
        if (localityEmpty && !regionEmpty) {
            return region;
        }
        if (!localityEmpty && regionEmpty) {
            return locality;
        }
        if (!localityEmpty && !regionEmpty) {
            return locality + ", " + region;
        }
        // Returned when both parts are null or empty, so callers must handle null.
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BadgeData)) {
            return false;
        }
        BadgeData badgeData = (BadgeData) other;
        // Compares the id first, then each string with null-safe equality.
        if (this.id != badgeData.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, badgeData.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, badgeData.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locality, badgeData.locality)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.region, badgeData.region)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from id * 31 and folds in firstName through NavigationHelpers.scaledHash. Each
        // nullable field then adds 0 when it is null, with a multiplication by 31 between fields.
        int result = NavigationHelpers.scaledHash(this.firstName, this.id * 31, 31);
        String lastName = this.lastName;
        int hashCode = (result + (lastName == null ? 0 : lastName.hashCode())) * 31;
        String locality = this.locality;
        int hashCode2 = (hashCode + (locality == null ? 0 : locality.hashCode())) * 31;
        String region = this.region;
        return hashCode2 + (region != null ? region.hashCode() : 0);
    }

    // Full name followed by whichever location parts are present.
    @Override
    public final String toString() {
        boolean lastNameEmpty;
        boolean localityEmpty;
        boolean regionEmpty;
        String result = this.firstName;
        String lastName = this.lastName;
        if (lastName != null && lastName.length() != 0) {
            lastNameEmpty = false;
        } else {
            lastNameEmpty = true;
        }
        if (lastNameEmpty == false) {
            // The last name is added only when it is present, matching getFullName.
            result = result + ' ' + lastName;
        }
        String locality = this.locality;
        if (locality != null && locality.length() != 0) {
            localityEmpty = false;
        } else {
            localityEmpty = true;
        }
        String region = this.region;
        if (region != null && region.length() != 0) {
            regionEmpty = false;
        } else {
            regionEmpty = true;
        }
        // Uses the same cases as getLocation, but each part is prefixed with ", ". For example,
        // "Ann", no last name and locality "Lyon" give "Ann, Lyon". Nothing is appended when both
        // parts are missing.
        if (localityEmpty && !regionEmpty) {
            result = result + ", " + region;
        } else if (!localityEmpty && regionEmpty) {
            result = result + ", " + locality;
        } else if (!localityEmpty && !regionEmpty) {
            result = result + ", " + locality + ", " + region;
        }
        return result;
    }
}
