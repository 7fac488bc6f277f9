package app.menu

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff of two lists for an adapter that swaps its whole list. [kind] picks the item identity:
 * 0 side-menu items are the same item for the same component; the other lists (1 exhibitors,
 * 2 lead scans, 3 lead scan forms, 4 moderators, 5 speakers, 6 venues) compare their items whole.
 */
class ListDiffCallback(
    private val oldList: List<*>,
    private val newList: List<*>,
    private val kind: Int
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return if (kind == 0 && oldItem is ComponentMenuItemBase && newItem is ComponentMenuItemBase) {
            oldItem.component.id == newItem.component.id
        } else {
            oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem == newItem && oldItem?.javaClass == newItem?.javaClass
    }
}
