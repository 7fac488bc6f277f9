/*
 * Holds a category with its id, component id, name and order, with value equality over all four
 * fields and a hash built from the same fields.
 */
package app.jalvetec;

import app.navigation.NavigationHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class JalveTecCategory {

    public final int id;

    public final int componentId;

    public final String name;

    public final int order;

    public JalveTecCategory(int id, int componentId, String name, int order) {
        // A null name is rejected with an exception before any field is set.
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.componentId = componentId;
        this.name = name;
        this.order = order;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JalveTecCategory)) {
            return false;
        }
        JalveTecCategory jalveTecCategory = (JalveTecCategory) obj;
        if (this.id != jalveTecCategory.id) {
            return false;
        }
        if (this.componentId != jalveTecCategory.componentId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, jalveTecCategory.name)) {
            return false;
        }
        // order takes part in equality, so two categories that differ only in position are
        // unequal.
        return this.order == jalveTecCategory.order;
    }

    @Override
    public final int hashCode() {
        // Seeds the helper with ((id*31)+componentId)*31, so id 2 and componentId 3 give 2015. It
        // passes name and the factor 31 along with that seed, then adds order to the helper's
        // result.
        return NavigationHelpers.scaledHash(this.name, ((this.id * 31) + this.componentId) * 31, 31) + this.order;
    }

    @Override
    public final String toString() {
        return NavigationHelpers.appendIntChar(new StringBuilder("JalveTecCategoryDomainModel(id=").append(this.id)
                .append(", componentId=").append(this.componentId).append(", name=").append(this.name)
                .append(", order="), this.order, ')');
    }
}
