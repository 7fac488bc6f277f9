/*
 * Pairs one ResourceCategoryDB with its list of resources as an immutable value, compared, hashed
 * and printed by both parts.
 */
package app.cyteza;

import app.navigation.NavigationHelpers;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.data.database.model.resources.ResourceCategoryDB;

import java.util.ArrayList;
import java.util.List;

public final class ResourceCategoryWithResources {

    public final ResourceCategoryDB category;
    public final List resources;

    /**
     * Only category is checked. A null category throws NullPointerException from Intrinsics, while
     * resources is stored as given and not copied.
     */
    public ResourceCategoryWithResources(ResourceCategoryDB category, ArrayList resources) {
        Intrinsics.checkNotNullParameter(category, "category");
        this.category = category;
        this.resources = resources;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceCategoryWithResources)) {
            return false;
        }
        ResourceCategoryWithResources categorywithresources = (ResourceCategoryWithResources)obj;
        // Equal only when the categories are equal by their own equals and the resource lists hold
        // equal elements in the same order.
        if (Intrinsics.areEqual(category, categorywithresources.category))
        {
            if (Intrinsics.areEqual(resources, categorywithresources.resources))
            {
                return true;
            }
        }
        return false;
    }

    public int hashCode()
    {
        // Computed as category.hashCode() * 31 + resources.hashCode(). A null resources list
        // throws here, although equals accepts one.
        return resources.hashCode() + category.hashCode() * 31;
    }

    public String toString()
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("ResourceCategoryWithResourcesDB(category=");
        stringbuilder.append(category);
        stringbuilder.append(", resources=");
        return NavigationHelpers.appendListChar(stringbuilder, resources, ')');
    }
}
