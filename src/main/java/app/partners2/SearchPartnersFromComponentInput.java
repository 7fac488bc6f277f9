/*
 * Pairs a component id with a non-null search query as a value object. Two inputs are equal only
 * when the id matches and the queries are equal character for character, so differences in case
 * and surrounding spaces make them different.
 */
package app.partners2;

import app.ui.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SearchPartnersFromComponentInput {
    public final int componentId;
    public final String searchQuery;

    public SearchPartnersFromComponentInput(int componentId, String searchQuery) {
        // Rejecting null up front lets hashCode call searchQuery.hashCode() directly.
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        this.componentId = componentId;
        this.searchQuery = searchQuery;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchPartnersFromComponentInput)) {
            return false;
        }
        SearchPartnersFromComponentInput searchPartnersFromComponentInput = (SearchPartnersFromComponentInput) obj;
        if (this.componentId != searchPartnersFromComponentInput.componentId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchQuery, searchPartnersFromComponentInput.searchQuery)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: componentId 3 with query "a", whose String hash is 97, gives 97 + 3*31 = 190.
        return this.searchQuery.hashCode() + (this.componentId * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SearchPartnersFromComponentDomainBody(componentId=");
        sb.append(this.componentId);
        sb.append(", searchQuery=");
        return CommonUtils.appendWithSeparator(sb, this.searchQuery, ')');
    }
}
