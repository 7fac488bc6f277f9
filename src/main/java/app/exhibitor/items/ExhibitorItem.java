/*
 * Wraps one exhibitor model as a list row of view type 1. equals and hashCode delegate only to the
 * wrapped model, so two rows are equal exactly when their models are equal.
 */
package app.exhibitor.items;

import androidx.annotation.NonNull;

public final class ExhibitorItem extends BaseItem {

    public final ExhibitorDomainModel exhibitor;

    public ExhibitorItem(@NonNull ExhibitorDomainModel exhibitor) {
        super(1);
        this.exhibitor = exhibitor;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExhibitorItem)) return false;

        ExhibitorItem that = (ExhibitorItem) o;

        if (!exhibitor.equals(that.exhibitor)) return false;

        return true;
    }

    @Override public int hashCode() {
        return exhibitor.hashCode();
    }

    @Override public String toString() {
        return "ExhibitorItem(exhibitor=" + exhibitor + ")";
    }
}
