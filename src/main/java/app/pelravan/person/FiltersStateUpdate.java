/*
 * UI model carrying whether filters are applied, with equals, hashCode and toString all based on
 * that single field.
 */
package app.pelravan.person;

import kotlin.jvm.internal.Intrinsics;

public final class FiltersStateUpdate extends PelraVanChoosePersonUIModel {

    /**
     * Nullable, so null, true and false are three distinct states; two nulls compare equal, null
     * hashes to 0 and prints as null.
     */
    public final Boolean areFiltersApplied;

    public FiltersStateUpdate(Boolean bool) {
        this.areFiltersApplied = bool;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FiltersStateUpdate)) {
            return false;
        }
        return Intrinsics.areEqual(this.areFiltersApplied, ((FiltersStateUpdate) obj).areFiltersApplied);
    }

    @Override
    public final int hashCode() {
        Boolean bool = this.areFiltersApplied;
        if (bool == null) {
            return 0;
        }
        return bool.hashCode();
    }

    @Override
    public final String toString() {
        return "FiltersStateUpdate(areFiltersApplied=" + this.areFiltersApplied + ")";
    }
}
