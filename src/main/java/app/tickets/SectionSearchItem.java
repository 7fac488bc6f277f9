/*
 * A titled section entry of kind 0 among the reservation list items, compared and hashed by its
 * title.
 */
package app.tickets;

import runtime.Checks;
import app.ui.util.CommonUtils;

public final class SectionSearchItem extends PartnerReservationModel {

    public final String title;

    public SectionSearchItem(String title) {
        // Kind 0 sets sections apart from reservation items of kinds 1 and 2; the title is not
        // null-checked here.
        super(0);
        this.title = title;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SectionSearchItem)) {
            return false;
        }
        if (!Checks.areEqual(this.title, ((SectionSearchItem) other).title)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.title.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Section(title=");
        // CommonUtils.appendWithSeparator finishes the "Section(title=" prefix with the title and
        // ')'.
        return CommonUtils.appendWithSeparator(sb, this.title, ')');
    }
}
