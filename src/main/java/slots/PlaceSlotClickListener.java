/*
 * Click handler that hands the place slot currently bound to a PlaceSlotViewHolder to a
 * one-argument callback. The slot is read from the holder on each click rather than captured at
 * construction, so a holder that gets a new slot reports that one.
 */
package slots;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel;

import kotlin.jvm.functions.Function1;

public final class PlaceSlotClickListener implements View.OnClickListener {

    // Selects the click behaviour; every variant forwards the bound place slot.
    public final int variant;

    /**
     * This callback receives the slot, and its return value is discarded.
     */
    public final Function1 onClickListener;

    public final PlaceSlotViewHolder viewHolder;

    /**
     * Nothing is checked here. The null checks on the callback and holder run inside onClick, on
     * every click.
     */
    public PlaceSlotClickListener(Function1 onClickListener, PlaceSlotViewHolder viewHolder, int variant) {
        this.variant = variant;
        this.onClickListener = onClickListener;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        PlaceSlotViewHolder placeSlotViewHolder = this.viewHolder;
        Function1 function1 = this.onClickListener;
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(function1, "$onClickListener");
                Intrinsics.checkNotNullParameter(placeSlotViewHolder, "this$0");
                PelraVanPlaceTagDomainModel placeSlot = placeSlotViewHolder.placeSlot;
                // A holder whose placeSlot was never assigned makes Kotlin throw
                // UninitializedPropertyAccessException, so clicks must only arrive after the slot
                // is set. The throw null after it is never reached, because that call always
                // throws.
                if (placeSlot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_placeSlot");
                    throw null;
                }
                function1.invoke(placeSlot);
                break;
            default:
                Intrinsics.checkNotNullParameter(function1, "$onClickListener");
                Intrinsics.checkNotNullParameter(placeSlotViewHolder, "this$0");
                PelraVanPlaceTagDomainModel placeSlot2 = placeSlotViewHolder.placeSlot;
                if (placeSlot2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_placeSlot");
                    throw null;
                }
                function1.invoke(placeSlot2);
                break;
        }
    }
}
