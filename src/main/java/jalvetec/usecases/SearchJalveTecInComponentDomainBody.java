/*
 * Immutable search request made of a query string and a component id, used as the argument of
 * SearchJalveTecInComponentUseCase.invoke, with value equality over both.
 */
package jalvetec.usecases;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SearchJalveTecInComponentDomainBody {

    public final String searchQuery;
    public final int componentId;

    public SearchJalveTecInComponentDomainBody(@NotNull String searchQuery, int componentId) {
        // Rejects a null query up front. hashCode depends on this, since it calls
        // searchQuery.hashCode().
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        this.searchQuery = searchQuery;
        this.componentId = componentId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SearchJalveTecInComponentDomainBody)) {
            return false;
        } else {
            SearchJalveTecInComponentDomainBody that = (SearchJalveTecInComponentDomainBody)other;
            // String.equals makes the match case-sensitive, so queries that differ only in letter
            // case are different keys.
            if (!Intrinsics.areEqual(this.searchQuery, that.searchQuery)) {
                return false;
            } else {
                return this.componentId == that.componentId;
            }
        }
    }

    public int hashCode() {
        // Example: query "a" (hash 97) with component 4 gives 97 * 31 + 4 = 3011.
        return this.searchQuery.hashCode() * 31 + this.componentId;
    }

    @NotNull
    public String toString() {
        return "SearchJalveTecInComponentDomainBody(searchQuery=" + this.searchQuery + ", componentId=" + this.componentId + ')';
    }

}
