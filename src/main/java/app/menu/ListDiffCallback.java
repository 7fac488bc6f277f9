package app.menu;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Compares two snapshots of a list for DiffUtil. kind tells which list it is (0 to 6 the lists of
 * ObservableListUpdater, 7 sessions, 8 friend invitations); every kind compares the same way: a row
 * stays the same row, with the same content, while it is equal to the old one.
 */
public final class ListDiffCallback extends DiffUtil.Callback {
    public final List oldList;
    public final List newList;
    public final int kind;

    public ListDiffCallback(List oldList, List newList, int kind) {
        this.oldList = oldList;
        this.newList = newList;
        this.kind = kind;
    }

    @Override
    public final int getOldListSize() {
        return oldList.size();
    }

    @Override
    public final int getNewListSize() {
        return newList.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldList.get(oldItemPosition);
        Object newItem = newList.get(newItemPosition);
        // A side-menu row (kind 0) stays the same row while it shows the same component.
        if (kind == 0 && oldItem instanceof ComponentMenuItemBase && newItem instanceof ComponentMenuItemBase) {
            return ((ComponentMenuItemBase) oldItem).component.id == ((ComponentMenuItemBase) newItem).component.id;
        }
        return oldItem.equals(newItem);
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }
}
