package com.quaderel.app.ui.widget.filter

import androidx.navigation.fragment.navArgs
import com.quaderel.viamedica.R
import filter.MultipleFilterDialogClickListener
import filter.MultipleFilterDialogFragmentArgs

/**
 * Filters in several categories; applying hands the categories, as checked here, to the activity's
 * MultipleFilterViewModel; the third button chooses all.
 */
class MultipleFilterDialogFragment : FilterCategoriesDialogFragment() {

    val args by navArgs<MultipleFilterDialogFragmentArgs>()

    @JvmField
    val viewModel = filterViewModel

    override val filterCategories get() = args.filterCategories
    override val eventColors get() = args.eventColors
    override val thirdButtonText = R.string.choose_all
    override fun listener(kind: Int) = MultipleFilterDialogClickListener(this, kind)

    companion object {
        const val defaultValue = 0
    }
}
