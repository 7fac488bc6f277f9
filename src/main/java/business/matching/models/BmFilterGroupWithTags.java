/*
 * Value holder pairing one filter group record with a tag list. Equality, hashing and toString are
 * all built from both fields.
 */
package business.matching.models;

import com.quaderel.data.database.model.pelravan.PelraVanFilterGroupDB;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BmFilterGroupWithTags {

    @NotNull
    public final PelraVanFilterGroupDB group;

    @NotNull
    public final List tags;

    /**
     * Only group is null-checked. The tags list is stored by reference, so later edits to that
     * list show through this object.
     */
    public BmFilterGroupWithTags(@NotNull PelraVanFilterGroupDB group, @NotNull ArrayList tags) {
        Intrinsics.checkNotNullParameter(group, "group");
        this.group = group;
        this.tags = tags;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BmFilterGroupWithTags)) {
            return false;
        }

        BmFilterGroupWithTags that = (BmFilterGroupWithTags) other;

        if (!Intrinsics.areEqual(this.group, that.group)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.tags, that.tags)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Example: a group hash of 5 and a tags hash of 7 give 5 * 31 + 7 = 162. Tag order
        // matters, because List hash codes depend on element order.
        return (this.group.hashCode() * 31) + this.tags.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "BmFilterGroupWithTagsDB(group=" + this.group + ", tags=" + this.tags + ')';
    }
}
