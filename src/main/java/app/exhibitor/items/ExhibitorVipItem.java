/*
 * Wraps one exhibitor model as a list row of view type 2, distinct from type 1. Since both row
 * classes are final and check their own type, a VIP row and a plain row over the same model are
 * never equal.
 */
package app.exhibitor.items;

import androidx.annotation.NonNull;

public final class ExhibitorVipItem extends BaseItem {

    public final ExhibitorDomainModel exhibitor;

    public ExhibitorVipItem(@NonNull ExhibitorDomainModel exhibitor) {
        super(2);
        this.exhibitor = exhibitor;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExhibitorVipItem)) return false;

        ExhibitorVipItem that = (ExhibitorVipItem) o;

        if (!exhibitor.equals(that.exhibitor)) return false;

        return true;
    }

    @Override public int hashCode() {
        return exhibitor.hashCode();
    }

    @Override public String toString() {
        return "ExhibitorVipItem(exhibitor=" + exhibitor + ")";
    }
}
