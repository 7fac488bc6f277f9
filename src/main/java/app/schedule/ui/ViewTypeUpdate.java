/*
 * Schedule UI event that carries the chosen SortStrategy as its view type. Equality, hashing and
 * text form all come from that value.
 */
package app.schedule.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ViewTypeUpdate extends GeneralScheduleUIModel {

    public final SortStrategy viewType;

    public ViewTypeUpdate(SortStrategy viewType) {
        super();
        // Rejects a null strategy when the event is built, so hashCode can call viewType.hashCode
        // directly.
        Intrinsics.checkNotNullParameter(viewType, "viewType");
        this.viewType = viewType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ViewTypeUpdate)) {
            return false;
        } else {
            ViewTypeUpdate that = (ViewTypeUpdate)other;
            // Two updates are equal when their strategies are equal by the strategy's own equals.
            if (!Intrinsics.areEqual(viewType, that.viewType)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        return this.viewType.hashCode();
    }

    @Override
    public String toString() {
        // Text depends on the strategy's toString, e.g. a strategy that prints X gives
        // ViewTypeUpdate(viewType=X).
        return "ViewTypeUpdate(viewType=" + this.viewType + ")";
    }
}
