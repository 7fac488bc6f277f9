/*
 * Reads the multiple filter dialog's arguments from a Bundle: a required non-null
 * "filter_categories" array and a required non-null "event_colors", with "component_id" defaulting
 * to -1 and "item_id" to null. A missing or null required value throws IllegalArgumentException,
 * and a colour model that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException. equals, hashCode and toString use the array's contents together
 * with the other fields, so instances read from equal bundles compare equal.
 */
package filter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.app.model.filter.FilterCategory
import com.quaderel.domain.event.model.EventColorsDomainModel
import java.io.Serializable

class MultipleFilterDialogFragmentArgs(
    val filterCategories: Array<FilterCategory>,
    val eventColors: EventColorsDomainModel,
    val componentId: Int,
    val itemId: String?
) : NavArgs {

    @Suppress("RemoveRedundantQualifierName")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MultipleFilterDialogFragmentArgs {
            // The class loader is set before any read, so the Parcelable categories and the
            // colours can be created from this app's classes.
            bundle.setClassLoader(MultipleFilterDialogFragmentArgs::class.java.classLoader)
            val __filterCategories : Array<FilterCategory>?
            if (bundle.containsKey("filter_categories")) {
                val __array = bundle.getParcelableArray("filter_categories")
                __filterCategories = if (__array != null) {
                    // Each element is cast to FilterCategory; an element of any other type throws
                    // ClassCastException.
                    Array<FilterCategory>(__array.size) {
                        __array[it] as FilterCategory
                    }
                } else {
                    null
                }
            } else {
                throw IllegalArgumentException("Required argument \"filter_categories\" is missing and does not have an android:defaultValue")
            }
            // This catches a key that is present but holds a null array, since the missing-key
            // case has already thrown.
            if (__filterCategories == null) {
                throw IllegalArgumentException("Argument \"filter_categories\" is marked as non-null but was passed a null value.")
            }
            val __eventColors : EventColorsDomainModel?
            if (bundle.containsKey("event_colors")) {
                // This is checked on the declared class, so the result is the same for every
                // bundle that contains the key.
                if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    __eventColors = bundle.get("event_colors") as EventColorsDomainModel?
                } else {
                    throw UnsupportedOperationException(EventColorsDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Unlike FilterDialogFragmentArgs, where missing colours become null, here the
                // colours are required.
                throw IllegalArgumentException("Required argument \"event_colors\" is missing and does not have an android:defaultValue")
            }
            // A present key that holds null is rejected, which lets the constructor take a
            // non-null EventColorsDomainModel.
            if (__eventColors == null) {
                throw IllegalArgumentException("Argument \"event_colors\" is marked as non-null but was passed a null value.")
            }
            val __componentId : Int
            if (bundle.containsKey("component_id")) {
                __componentId = bundle.getInt("component_id")
            } else {
                // When the key is absent the value is -1; a stored value is taken as it is.
                __componentId = -1
            }
            val __itemId : String?
            if (bundle.containsKey("item_id")) {
                __itemId = bundle.getString("item_id")
            } else {
                __itemId = null
            }
            return MultipleFilterDialogFragmentArgs(
                __filterCategories,
                __eventColors,
                __componentId,
                __itemId
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultipleFilterDialogFragmentArgs) return false
        // Arrays are compared by content, matching hashCode.
        if (!filterCategories.contentEquals(other.filterCategories)) return false
        if (eventColors != other.eventColors) return false
        if (componentId != other.componentId) return false
        if (itemId != other.itemId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = filterCategories.contentHashCode()
        // No null fallback is needed because fromBundle has already rejected null colours.
        result = 31 * result + eventColors.hashCode()
        result = 31 * result + componentId
        // A null itemId adds 0; e.g. after componentId, a running result r becomes 31 * r.
        result = 31 * result + (itemId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append("MultipleFilterDialogFragmentArgs(")
            // contentToString lists each category rather than the array's identity.
            append("filterCategories=").append(filterCategories.contentToString()).append(", ")
            append("eventColors=").append(eventColors).append(", ")
            append("componentId=").append(componentId).append(", ")
            append("itemId=").append(itemId)
            append(")")
        }
    }
}
