/*
 * Immutable request value pairing a search text with a component id. The constructor rejects a
 * null query, so hashCode can call searchQuery.hashCode without a null guard.
 */
package venues;

import kotlin.jvm.internal.Intrinsics;

public final class SearchVenuesDomainBody {

    public final String searchQuery;

    public final int componentId;

    public SearchVenuesDomainBody(
        String searchQuery,
        int componentId
    ) {
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");

        this.searchQuery = searchQuery;
        this.componentId = componentId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SearchVenuesDomainBody)) {
            return false;
        }

        final Object otherSearchQuery = ((SearchVenuesDomainBody) other).searchQuery;
        final int otherComponentId = ((SearchVenuesDomainBody) other).componentId;

        // areEqual falls through to String.equals here, so matching is exact and case-sensitive;
        // for example, "Hall" and "hall" make different bodies.
        if (!Intrinsics.areEqual(searchQuery, otherSearchQuery)) {
            return false;
        } else if (componentId != otherComponentId) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the query's String hash, then folds in componentId with multiplier 31.
        int result = searchQuery.hashCode();
        result = (31 * result) + componentId;
        return result;
    }

    @Override
    public String toString() {
        return "SearchVenuesDomainBody("
            + "searchQuery=" + searchQuery
            + ", componentId=" + componentId
            + ')';
    }

}
