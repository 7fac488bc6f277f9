/*
 * Click handler that hands the time slot currently bound to a TimeSlotViewHolder to a one-argument
 * callback. The slot is read from the holder on each click rather than captured at construction,
 * so a holder that gets a new slot reports that one.
 */
package slots;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.schedule.models.PelraVanTimeSlotDomainModel;

import kotlin.jvm.functions.Function1;

public final class TimeSlotClickListener implements View.OnClickListener {

    // Selects the click behaviour; every variant forwards the bound time slot.
    public final int variant;

    /**
     * This callback receives the slot, and its return value is discarded.
     */
    public final Function1 onClickListener;

    public final TimeSlotViewHolder viewHolder;

    /**
     * Nothing is checked here. The null checks on the callback and holder run inside onClick, on
     * every click.
     */
    public TimeSlotClickListener(Function1 onClickListener, TimeSlotViewHolder viewHolder, int variant) {
        this.variant = variant;
        this.onClickListener = onClickListener;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        TimeSlotViewHolder timeSlotViewHolder = this.viewHolder;
        Function1 function1 = this.onClickListener;
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(function1, "$onClickListener");
                Intrinsics.checkNotNullParameter(timeSlotViewHolder, "this$0");
                PelraVanTimeSlotDomainModel timeSlot = timeSlotViewHolder.timeSlot;
                // A holder whose timeSlot was never assigned makes Kotlin throw
                // UninitializedPropertyAccessException, so clicks must only arrive after the slot
                // is set. The throw null after it is never reached, because that call always
                // throws.
                if (timeSlot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_timeSlot");
                    throw null;
                }
                function1.invoke(timeSlot);
                break;
            default:
                Intrinsics.checkNotNullParameter(function1, "$onClickListener");
                Intrinsics.checkNotNullParameter(timeSlotViewHolder, "this$0");
                PelraVanTimeSlotDomainModel timeSlot2 = timeSlotViewHolder.timeSlot;
                if (timeSlot2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_timeSlot");
                    throw null;
                }
                function1.invoke(timeSlot2);
                break;
        }
    }
}
