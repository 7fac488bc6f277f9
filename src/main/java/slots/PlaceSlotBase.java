/*
 * Abstract holder of one place slot model, assigned once in the constructor and not checked for
 * null here.
 */
package slots;

import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel;

public abstract class PlaceSlotBase {
    public final PelraVanPlaceTagDomainModel placeSlot;

    public PlaceSlotBase(PelraVanPlaceTagDomainModel placeSlot) {
        this.placeSlot = placeSlot;
    }
}
