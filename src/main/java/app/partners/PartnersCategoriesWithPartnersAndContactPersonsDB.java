/*
 * Groups three lists, partner categories, partners and contact persons, as one value whose equals,
 * hashCode and toString all cover the three in that order.
 */
package app.partners;

import app.pelravan.dao.RoomQueryHelpers;
import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PartnersCategoriesWithPartnersAndContactPersonsDB {

    public final List partnersCategoriesDB;

    public final List partnersDB;

    public final List contactPersonsDB;

    /**
     * Stores the given ArrayLists by reference without null checks, so later changes a caller
     * makes to them change this object's equality and hash.
     */
    public PartnersCategoriesWithPartnersAndContactPersonsDB(final ArrayList partnersCategoriesDB, final ArrayList partnersDB, final ArrayList contactPersonsDB) {
        this.partnersCategoriesDB = partnersCategoriesDB;
        this.partnersDB = partnersDB;
        this.contactPersonsDB = contactPersonsDB;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof PartnersCategoriesWithPartnersAndContactPersonsDB)) return false;
        final PartnersCategoriesWithPartnersAndContactPersonsDB other = (PartnersCategoriesWithPartnersAndContactPersonsDB) o;
        final List oCategories = other.partnersCategoriesDB;
        // areEqual is null-safe, so two instances holding null lists in the same places compare
        // equal.
        if (!Intrinsics.areEqual(this.partnersCategoriesDB, oCategories)) return false;
        if (!Intrinsics.areEqual(this.partnersDB, other.partnersDB)) return false;
        if (!Intrinsics.areEqual(this.contactPersonsDB, other.contactPersonsDB)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this dereferences partnersCategoriesDB and contactPersonsDB, so both must
        // be non-null; the partners list is folded in through RoomQueryHelpers.combineListHash
        // with 31 as its last argument.
        int hash = this.partnersCategoriesDB.hashCode() * 31;
        final int combinedHash = RoomQueryHelpers.combineListHash(this.partnersDB, hash, 31);
        return this.contactPersonsDB.hashCode() + combinedHash;
    }

    @Override
    public final String toString() {
        final StringBuilder d = new StringBuilder("PartnersCategoriesWithPartnersAndContactPersonsDB(partnersCategoriesDB=").append(this.partnersCategoriesDB).append(", partnersDB=").append(this.partnersDB).append(", contactPersonsDB=");
        return NavigationHelpers.appendListChar(d, this.contactPersonsDB, ')');
    }
}
