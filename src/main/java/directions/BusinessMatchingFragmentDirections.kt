/*
 * Builds the directions from the business matching screen to the filter groups chooser: the
 * companion's factory wraps the filter categories, event colors and component id in a private
 * NavDirections that bundles them under fixed argument keys.
 */
package directions

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.quaderel.app.model.filter.FilterCategory
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R

/** The business matching screen's directions: its settings button opens the filter groups chooser. */
class BusinessMatchingFragmentDirections private constructor() {

    /**
     * Private, so the companion's factory is the only way to build it.
     */
    private class FilterCategoriesScreen(
        val filterCategories: Array<FilterCategory>,
        val colors: EventColorsDomainModel,
        val componentId: Int
    ) : NavDirections {
        override fun getActionId() = R.id.action_navigationPelraVanScreen_to_filterCategoriesScreen

        override fun getArguments() =
            bundleOf("filter_categories" to filterCategories, "colors" to colors, "component_id" to componentId)
    }

    companion object {
        /**
         * A caller that gives no component id passes -1.
         */
        fun actionNavigationPelraVanScreenToFilterCategoriesScreen(
            filterCategories: Array<FilterCategory>,
            colors: EventColorsDomainModel,
            componentId: Int = -1
        ): NavDirections = FilterCategoriesScreen(filterCategories, colors, componentId)
    }
}
