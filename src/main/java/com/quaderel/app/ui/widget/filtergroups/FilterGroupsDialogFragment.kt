package com.quaderel.app.ui.widget.filtergroups

import androidx.navigation.fragment.navArgs
import com.quaderel.app.ui.widget.filter.FilterCategoriesDialogFragment
import com.quaderel.viamedica.R
import app.ui.filter.FilterGroupButtonListener
import app.ui.filter.FilterGroupsDialogFragmentArgs

/**
 * The filter groups of a people list; applying or clearing hands the groups to the activity's
 * MultipleFilterViewModel.
 */
class FilterGroupsDialogFragment : FilterCategoriesDialogFragment() {

    val args by navArgs<FilterGroupsDialogFragmentArgs>()

    @JvmField
    val viewModelLazy = filterViewModel

    override val filterCategories get() = args.filterCategories
    override val eventColors get() = args.eventColors
    override val thirdButtonText = R.string.filter_groups_clear
    override fun listener(kind: Int) = FilterGroupButtonListener(this, kind)

    companion object {
        const val initMarker = 0
    }
}
