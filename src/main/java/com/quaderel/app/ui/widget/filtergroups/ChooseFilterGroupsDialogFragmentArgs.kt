/*
 * Rebuilds the chooser's three arguments from a navigation Bundle under the keys
 * filter_categories, colors and component_id.
 */
package com.quaderel.app.ui.widget.filtergroups

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.app.model.filter.FilterCategory
import com.quaderel.domain.event.model.EventColorsDomainModel

/** The filter groups chooser's arguments, as BusinessMatchingFragmentDirections puts them in the bundle. */
class ChooseFilterGroupsDialogFragmentArgs(
    val filterCategories: Array<FilterCategory>,
    val colors: EventColorsDomainModel,
    val componentId: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseFilterGroupsDialogFragmentArgs {
            // Setting the class loader lets the bundle unparcel the app's own Parcelable classes.
            bundle.classLoader = ChooseFilterGroupsDialogFragmentArgs::class.java.classLoader
            // A missing filter_categories throws through !!, and an element of another type throws
            // ClassCastException. A missing component_id becomes -1.
            return ChooseFilterGroupsDialogFragmentArgs(
                bundle.getParcelableArray("filter_categories")!!.map { it as FilterCategory }.toTypedArray(),
                bundle.get("colors") as EventColorsDomainModel,
                bundle.getInt("component_id", -1)
            )
        }
    }
}
