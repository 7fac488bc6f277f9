/*
 * Pairs a category list with a resource list as an immutable value, with equality, a hash and a
 * printable form all built from both lists.
 */
package app.cyteza;

import app.navigation.NavigationHelpers;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CyteZaWithResources {

    public final List categories;
    public final List resources;

    /**
     * Neither list is null-checked or copied. The object keeps the caller's lists, so later
     * changes to them also change this value's equality and hash.
     */
    public CyteZaWithResources(ArrayList categories, ArrayList resources) {
        this.categories = categories;
        this.resources = resources;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CyteZaWithResources)) {
            return false;
        }
        CyteZaWithResources resoucecategorieswithresources = (CyteZaWithResources)obj;
        // Equal only when both pairs of lists hold equal elements in the same order;
        // Intrinsics.areEqual also lets two null lists match.
        if (Intrinsics.areEqual(categories, resoucecategorieswithresources.categories))
        {
            if (Intrinsics.areEqual(resources, resoucecategorieswithresources.resources))
            {
                return true;
            }
        }
        return false;
    }

    public int hashCode()
    {
        // Computed as categories.hashCode() * 31 + resources.hashCode(); for example, list hashes
        // 2 and 5 give 67. Unlike equals, this calls both lists directly, so a null list throws
        // here.
        return resources.hashCode() + categories.hashCode() * 31;
    }

    public String toString()
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("CyteZaWithResourcesDB(categories=");
        stringbuilder.append(categories);
        stringbuilder.append(", resources=");
        return NavigationHelpers.appendListChar(stringbuilder, resources, ')');
    }
}
