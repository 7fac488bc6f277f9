/*
 * Holds an id plus first name, last name, position and company text for a ticket badge, with
 * equality and hashing over all five fields.
 */
package app.ticket.holder;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class TicketBadgeData {
    public final int id;
    public final String firstName;
    public final String lastName;
    public final String position;
    public final String company;

    public TicketBadgeData(int id, String firstName, String lastName, String position, String company) {
        super();
        // Only firstName is required; the other three strings may be null.
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.position = position;
        this.company = company;
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("TicketBadgeDataDB(id=").append(this.id).append(", firstName=").append(this.firstName).append(", lastName=").append(this.lastName).append(", position=").append(this.position).append(", company=");
        return builder.append(this.company).append(')').toString();
    }

    @Override
    public int hashCode() {
        // Starts from id * 31 (id 2 gives 62), then passes that value with firstName and 31 to
        // NavigationHelpers.scaledHash.
        int result = this.id * 31;
        result = NavigationHelpers.scaledHash(this.firstName, result, 31);
        // Each nullable field adds 0 when null before the next multiply by 31; with lastName,
        // position and company all null, the final value is 961 times the scaledHash result.
        result = (result + (this.lastName == null ? 0 : this.lastName.hashCode())) * 31;
        result = (result + (this.position == null ? 0 : this.position.hashCode())) * 31;
        result = result + (this.company == null ? 0 : this.company.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TicketBadgeData) {
                TicketBadgeData that = (TicketBadgeData)other;
                // The id is compared with == and each string with Intrinsics.areEqual, so a null
                // field matches only another null.
                if (this.id == that.id && Intrinsics.areEqual(this.firstName, that.firstName) && Intrinsics.areEqual(this.lastName, that.lastName) && Intrinsics.areEqual(this.position, that.position) && Intrinsics.areEqual(this.company, that.company)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

}
