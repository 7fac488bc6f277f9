/*
 * Groups partner entries under a category with an id, level, order and name, and gives it value
 * equality, hashing and a text form over all five fields.
 */
package partners2;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PartnersCategoryDomainModel {

    public final int id;

    public final int level;

    public final int order;

    public final String name;

    public final List partners;

    public PartnersCategoryDomainModel(int id,
                                       int level,
                                       int order,
                                       String name,
                                       ArrayList partners) {
        Intrinsics.checkNotNullParameter(name, "name");

        this.id = id;
        this.level = level;
        this.order = order;
        this.name = name;
        // Stores the caller's list itself rather than a copy, so later changes to that list show
        // through partners and change equals and hashCode results.
        this.partners = partners;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PartnersCategoryDomainModel)) return false;
        if (id != ((PartnersCategoryDomainModel) other).id)
            return false;
        if (level != ((PartnersCategoryDomainModel) other).level) return false;
        if (order != ((PartnersCategoryDomainModel) other).order) return false;
        if (!Intrinsics.areEqual(name, ((PartnersCategoryDomainModel) other).name)) return false;
        // List equality compares elements pairwise in order, so two categories with the same
        // partners in a different order are not equal.
        if (!Intrinsics.areEqual(partners, ((PartnersCategoryDomainModel) other).partners)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + level;
        result = 31 * result + order;
        result = 31 * result + name.hashCode();
        // partners is dereferenced without a null guard, so hashCode requires a non-null list even
        // though the constructor does not check it.
        result = 31 * result + partners.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "PartnersCategoryDomainModel("
                + "id=" + id + ", "
                + "level=" + level + ", "
                + "order=" + order + ", "
                + "name=" + name + ", "
                + "partners=" + partners + ")";
    }
}
