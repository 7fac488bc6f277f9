/*
 * Reads a filter dialog's arguments from a Bundle and holds them with value equality. fromBundle
 * requires a non-null "filter_items" array and otherwise throws IllegalArgumentException. When
 * absent, "event_colors" and "item_id" become null and "component_id" becomes -1. equals, hashCode
 * and toString use the array's contents, so two instances read from equal bundles compare equal.
 */
package filter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.domain.event.model.EventColorsDomainModel
import java.io.Serializable

class FilterDialogFragmentArgs(
    val filterItems: Array<FilterItem>,
    val eventColors: EventColorsDomainModel?,
    val componentId: Int,
    val itemId: String?
) : NavArgs {

    @Suppress("RemoveRedundantQualifierName")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterDialogFragmentArgs {
            // The class loader is set before any read, so the Parcelable entries can be created
            // from this app's classes.
            bundle.setClassLoader(FilterDialogFragmentArgs::class.java.classLoader)
            val __filterItems: Array<FilterItem>?
            if (bundle.containsKey("filter_items")) {
                val __array = bundle.getParcelableArray("filter_items")
                // A key that is present but holds null yields null here, which is then rejected at
                // the null check below.
                __filterItems = if (__array != null) {
                    // Each element is cast to FilterItem; an element of any other type throws
                    // ClassCastException.
                    Array<FilterItem>(__array.size) { __array[it] as FilterItem }
                } else {
                    null
                }
            } else {
                throw IllegalArgumentException("Required argument \"filter_items\" is missing and does not have an android:defaultValue")
            }
            if (__filterItems == null) {
                throw IllegalArgumentException("Argument \"filter_items\" is marked as non-null but was passed a null value.")
            }
            val __eventColors : EventColorsDomainModel?
            if (bundle.containsKey("event_colors")) {
                // This is checked on the declared class, so if the model were neither Parcelable
                // nor Serializable, a bundle with the key would always throw, while one without it
                // would still yield null.
                if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    __eventColors = bundle.get("event_colors") as EventColorsDomainModel?
                } else {
                    throw UnsupportedOperationException(EventColorsDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __eventColors = null
            }
            val __componentId : Int
            if (bundle.containsKey("component_id")) {
                __componentId = bundle.getInt("component_id")
            } else {
                // When the key is absent the value is -1; a stored value is taken as it is, even
                // if it is -1.
                __componentId = -1
            }
            val __itemId : String?
            if (bundle.containsKey("item_id")) {
                __itemId = bundle.getString("item_id")
            } else {
                __itemId = null
            }
            return FilterDialogFragmentArgs(
                __filterItems,
                __eventColors,
                __componentId,
                __itemId
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterDialogFragmentArgs) return false
        if (!filterItems.contentEquals(other.filterItems)) return false
        if (eventColors != other.eventColors) return false
        if (componentId != other.componentId) return false
        if (itemId != other.itemId) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: an empty array gives a content hash of 1; null colours then give 31;
        // componentId -1 gives 31 * 31 - 1 = 960; and a null itemId gives 960 * 31 = 29760.
        var result = filterItems.contentHashCode()
        result = 31 * result + (eventColors?.hashCode() ?: 0)
        result = 31 * result + componentId
        result = 31 * result + (itemId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append("FilterDialogFragmentArgs(")
            // contentToString lists the elements rather than the array's identity, in line with
            // contentEquals in equals.
            append("filterItems=").append(filterItems.contentToString()).append(", ")
            append("eventColors=").append(eventColors).append(", ")
            append("componentId=").append(componentId).append(", ")
            append("itemId=").append(itemId)
            append(")")
        }
    }
}
