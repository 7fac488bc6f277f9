/*
 * Reads the sort dialog's navigation arguments out of a Bundle into a typed value, checking each
 * key. sort_items is required and must not be null. event_colors, component_id and item_id fall
 * back to null, -1 and null when absent.
 */
package sort2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.navigation.NavigationHelpers
import com.quaderel.app.model.sort.SortItem
import com.quaderel.domain.event.model.EventColorsDomainModel
import java.io.Serializable

data class SortDialogFragmentArgs(
    val sortItems: Array<SortItem>,
    val eventColors: EventColorsDomainModel?,
    val componentId: Int,
    val itemId: String?
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SortDialogFragmentArgs {
            val __sortItems: Array<SortItem>
            if (NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", SortDialogFragmentArgs::class.java, "sort_items")) {
                // Each element of the parcelable array is cast to SortItem, so an element of
                // another type throws ClassCastException rather than being skipped.
                val sortItemsArray = bundle.getParcelableArray("sort_items")
                if (sortItemsArray != null) {
                    __sortItems = sortItemsArray.map { it as SortItem }.toTypedArray()
                } else {
                    throw IllegalArgumentException("Argument \"sort_items\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sort_items\" is missing and does not have an android:defaultValue")
            }
            val __eventColors: EventColorsDomainModel?
            if (bundle.containsKey("event_colors")) {
                // The check runs at run time on the class itself, so the else branch runs only if
                // EventColorsDomainModel is neither Parcelable nor Serializable. A key that is
                // present but holds null yields null through the nullable cast.
                if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)
                ) {
                    __eventColors = bundle["event_colors"] as EventColorsDomainModel?
                } else {
                    throw UnsupportedOperationException(
                        EventColorsDomainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __eventColors = null
            }
            val __componentId: Int =
                if (bundle.containsKey("component_id")) {
                    // getInt is reached only when the key exists, so -1 marks an absent id, not a
                    // stored 0.
                    bundle.getInt("component_id")
                } else {
                    -1
                }
            val __itemId: String?
            if (bundle.containsKey("item_id")) {
                // A present key may still map to null, so itemId can be null in both branches.
                __itemId = bundle.getString("item_id")
            } else {
                __itemId = null
            }
            return SortDialogFragmentArgs(
                sortItems = __sortItems,
                eventColors = __eventColors,
                componentId = __componentId,
                itemId = __itemId
            )
        }
    }
}
