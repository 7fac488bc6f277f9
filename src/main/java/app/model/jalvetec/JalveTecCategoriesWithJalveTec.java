/*
 * Holds two lists read from storage, JalveTec categories and JalveTec items, as one value with
 * equality, hashing and text form based on its contents. equals and hashCode both use the two
 * lists, so two holders whose lists are equal behave as the same key in sets and maps.
 */
package app.model.jalvetec;

import app.navigation.NavigationHelpers;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class JalveTecCategoriesWithJalveTec {
    public final List jalveTecCategoriesDB;
    public final List jalveTecDB;

    /**
     * The given lists are stored as they are, so later changes to them also change this value and
     * its hash code.
     */
    public JalveTecCategoriesWithJalveTec(ArrayList jalveTecCategoriesDB, ArrayList jalveTecDB) {
        this.jalveTecCategoriesDB = jalveTecCategoriesDB;
        this.jalveTecDB = jalveTecDB;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JalveTecCategoriesWithJalveTec)) {
            return false;
        }
        JalveTecCategoriesWithJalveTec other = (JalveTecCategoriesWithJalveTec) obj;
        // Intrinsics.areEqual falls back to List.equals, which compares elements in order, so the
        // same items in a different order are not equal.
        if (!Intrinsics.areEqual(this.jalveTecCategoriesDB, other.jalveTecCategoriesDB)) {
            return false;
        }
        return Intrinsics.areEqual(this.jalveTecDB, other.jalveTecDB);
    }

    @Override
    public final int hashCode() {
        // For example, a category list with hash 2 and an item list with hash 5 give 5 + 2 * 31 =
        // 67. Either list being null throws here.
        return this.jalveTecDB.hashCode() + (this.jalveTecCategoriesDB.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("JalveTecCategoriesWithJalveTecDB(jalveTecCategoriesDB=");
        sb.append(this.jalveTecCategoriesDB);
        sb.append(", jalveTecDB=");
        // The helper appends the item list and the closing ')' to the builder and returns the
        // finished string.
        return NavigationHelpers.appendListChar(sb, this.jalveTecDB, ')');
    }
}
