/*
 * An immutable holder for a non-null search query, with equality and hash taken from the query
 * string alone.
 */
package ticket2;

import kotlin.jvm.internal.Intrinsics;

public final class TicketReservationSearchParams
{

    public final String searchQuery;

    public TicketReservationSearchParams(String searchQuery)
    {
        // A null query is rejected here by Kotlin's parameter check, so hashCode never meets a
        // null query.
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        this.searchQuery = searchQuery;
    }

    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        else if (!(other instanceof TicketReservationSearchParams))
        {
            return false;
        }
        else
        {
            TicketReservationSearchParams that = (TicketReservationSearchParams)other;

            return Intrinsics.areEqual(this.searchQuery, that.searchQuery);
        }
    }

    public final int hashCode()
    {
        return this.searchQuery.hashCode();
    }

    /**
     * Log output reads SearchTicketReservationsDomainBody(searchQuery=...) rather than this
     * class's name, which matters when searching logs.
     */
    public final String toString()
    {
        StringBuilder builder = new StringBuilder();

        builder.append("SearchTicketReservationsDomainBody(searchQuery=");
        builder.append(this.searchQuery);
        builder.append(')');

        return builder.toString();
    }

}
