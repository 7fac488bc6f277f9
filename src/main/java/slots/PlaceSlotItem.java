/*
 * Row item wrapping a single non-null place slot. Equality, hashing and text all delegate to that
 * slot.
 */
package slots;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel;

public final class PlaceSlotItem extends PlaceRowItem {

    public final PelraVanPlaceTagDomainModel placeSlot;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlaceSlotItem)) return false;
        PlaceSlotItem placeSlotItem = (PlaceSlotItem) other;
        if (!Intrinsics.areEqual(this.placeSlot, placeSlotItem.placeSlot)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.placeSlot.hashCode();
    }

    @Override
    public String toString() {
        return "Place(placeSlot=" + this.placeSlot + ")";
    }

    public PlaceSlotItem(PelraVanPlaceTagDomainModel placeSlot) {
        super();
        // The null check runs before the field is set, so a null slot stops construction and
        // hashCode can rely on a non-null field.
        Intrinsics.checkNotNullParameter(placeSlot, "placeSlot");
        this.placeSlot = placeSlot;
    }
}
