/*
 * Pairs one partner category with its list of partners as a value whose equality, hash and text
 * form cover both.
 */
package app.partners;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.data.database.model.partners.PartnersCategoryDB;

import java.util.ArrayList;
import java.util.List;

public final class PartnersCategoryWithPartnersDB {

    public final PartnersCategoryDB category;

    public final List partners;

    /**
     * Only category is checked for null; partners is stored as passed, by reference.
     */
    public PartnersCategoryWithPartnersDB(final PartnersCategoryDB category, final ArrayList partners) {
        Intrinsics.checkNotNullParameter(category, "category");
        this.category = category;
        this.partners = partners;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof PartnersCategoryWithPartnersDB)) return false;
        final PartnersCategoryWithPartnersDB other = (PartnersCategoryWithPartnersDB) o;
        final PartnersCategoryDB oCategory = other.category;
        if (!Intrinsics.areEqual(this.category, oCategory)) return false;
        if (!Intrinsics.areEqual(this.partners, other.partners)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as category hash times 31 plus partners hash, so a category hash of 2 and a
        // partners hash of 5 give 67; a null partners list throws here.
        int hash = this.category.hashCode() * 31;
        return this.partners.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // The partners list and the closing ')' go through NavigationHelpers.appendListChar to
        // finish the text.
        final StringBuilder d = new StringBuilder("PartnersCategoryWithPartnersDB(category=").append(this.category).append(", partners=");
        return NavigationHelpers.appendListChar(d, this.partners, ')');
    }
}
