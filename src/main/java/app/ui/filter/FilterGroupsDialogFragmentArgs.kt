/*
 * Holds the navigation arguments of the filter groups dialog and rebuilds them from a Bundle.
 * filter_categories and event_colors must be present and non-null, or fromBundle throws
 * IllegalArgumentException. component_id and item_id fall back to -1 and null when their keys are
 * absent.
 */
package app.ui.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.app.model.filter.FilterCategory
import com.quaderel.domain.event.model.EventColorsDomainModel
import java.io.Serializable

data class FilterGroupsDialogFragmentArgs(
    val filterCategories: Array<FilterCategory>,
    val eventColors: EventColorsDomainModel,
    val componentId: Int = -1,
    val itemId: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterGroupsDialogFragmentArgs {
            // Setting the class loader lets Parcelable values read from the bundle resolve this
            // app's classes.
            bundle.classLoader = FilterGroupsDialogFragmentArgs::class.java.classLoader
            val filterCategories: Array<FilterCategory>
            if (bundle.containsKey("filter_categories")) {
                // Each element is cast to FilterCategory, so an array holding another Parcelable
                // type throws ClassCastException.
                filterCategories = bundle.getParcelableArray("filter_categories")
                    ?.map { it as FilterCategory }
                    ?.toTypedArray()
                    ?: throw IllegalArgumentException("Argument \"filter_categories\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"filter_categories\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("event_colors")) {
                // This checks the class, not the value, so every call gets the same answer.
                val eventColors: EventColorsDomainModel? = if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java) || Serializable::class.java.isAssignableFrom(
                        EventColorsDomainModel::class.java
                    )
                ) {
                    bundle["event_colors"] as EventColorsDomainModel?
                } else {
                    throw UnsupportedOperationException(EventColorsDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Only the presence of a key picks a default, so an item_id stored as null is
                // returned as null.
                return FilterGroupsDialogFragmentArgs(
                    filterCategories = filterCategories,
                    eventColors = eventColors
                        ?: throw IllegalArgumentException("Argument \"event_colors\" is marked as non-null but was passed a null value."),
                    componentId = if (bundle.containsKey("component_id")) bundle.getInt("component_id") else -1,
                    itemId = if (bundle.containsKey("item_id")) bundle.getString("item_id") else null
                )
            } else {
                throw IllegalArgumentException("Required argument \"event_colors\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
