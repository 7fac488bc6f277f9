/*
 * Second PlaceSlotBase variant with the same rule: a null slot is stored by super(), then
 * construction throws.
 */
package slots;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel;

public final class PlaceSlotSecondary extends PlaceSlotBase {

    public PlaceSlotSecondary(PelraVanPlaceTagDomainModel placeSlot) {
        super(placeSlot);
        Intrinsics.checkNotNullParameter(placeSlot, "placeSlot");
    }
}
