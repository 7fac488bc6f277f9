/*
 * Pairs a filter group id with a list of filter tag ids, comparing, hashing and printing both.
 */
package app.pelravan.model;

import java.util.ArrayList;
import java.util.List;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class PelraVanFilterGroupSelection {

    public final int filterGroupId;
    public final List filterTagIds;

    /**
     * Stores the given ArrayList itself, so changes made to it afterwards alter this object's
     * equals and hashCode.
     */
    public PelraVanFilterGroupSelection(int i, ArrayList arrayList) {
        this.filterGroupId = i;
        this.filterTagIds = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PelraVanFilterGroupSelection)) {
            return false;
        }
        PelraVanFilterGroupSelection pelraVanFilterGroupSelection = (PelraVanFilterGroupSelection) obj;
        if (this.filterGroupId != pelraVanFilterGroupSelection.filterGroupId) {
            return false;
        }
        return Intrinsics.areEqual(this.filterTagIds, pelraVanFilterGroupSelection.filterTagIds);
    }

    @Override
    public final int hashCode() {
        // Example: group 4 with no tags gives 1 + 124 = 125, since an empty list hashes to 1. Tag
        // order counts, because List hashing and equality are positional.
        return this.filterTagIds.hashCode() + (this.filterGroupId * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PelraVanFilterGroupSelectionDomainModel(filterGroupId=");
        sb.append(this.filterGroupId);
        sb.append(", filterTagIds=");
        return NavigationHelpers.appendListChar(sb, this.filterTagIds, ')');
    }
}
