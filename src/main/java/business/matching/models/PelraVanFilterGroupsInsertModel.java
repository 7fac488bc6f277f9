/*
 * Immutable bundle of three lists of filter records (groups, tags and group-component joins) with
 * value equality over all three. Nothing is null-checked or copied on the way in; each list is
 * held by reference, so changes made through the caller's list show up here.
 */
package business.matching.models;

import java.util.ArrayList;
import java.util.List;

import com.quaderel.data.database.model.pelravan.PelraVanFilterGroupComponentJoinDB;
import com.quaderel.data.database.model.pelravan.PelraVanFilterGroupDB;
import com.quaderel.data.database.model.pelravan.PelraVanFilterTagDB;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PelraVanFilterGroupsInsertModel {

    @NotNull
    public final List<PelraVanFilterGroupDB> groups;

    @NotNull
    public final List<PelraVanFilterTagDB> tags;

    @NotNull
    public final List<PelraVanFilterGroupComponentJoinDB> componentGroupJoins;

    public PelraVanFilterGroupsInsertModel(@NotNull ArrayList groups, @NotNull ArrayList tags, @NotNull ArrayList componentGroupJoins) {
        this.groups = groups;
        this.tags = tags;
        this.componentGroupJoins = componentGroupJoins;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PelraVanFilterGroupsInsertModel)) {
            return false;
        }

        PelraVanFilterGroupsInsertModel that = (PelraVanFilterGroupsInsertModel) other;

        // Lists compare element by element in order. The same records in a different order
        // therefore make two models unequal, even if every other field matches.
        if (!Intrinsics.areEqual(this.groups, that.groups)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.tags, that.tags)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.componentGroupJoins, that.componentGroupJoins)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with a factor of 31. For example, group, tag and join hashes of
        // 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1026.
        return (((this.groups.hashCode() * 31) + this.tags.hashCode()) * 31) + this.componentGroupJoins.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "PelraVanFilterGroupsInsertModel(groups=" + this.groups + ", tags=" + this.tags + ", componentGroupJoins=" + this.componentGroupJoins + ')';
    }
}
