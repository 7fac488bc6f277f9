/*
 * Opens the multiple-filter dialog when the view model emits a filter popup request. The dialog
 * receives the request's filter categories as an array, the fragment's event colours and the
 * selected component id. Navigation goes through navigateSafelyFromFragment.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import com.quaderel.app.model.filter.FilterCategory

import com.quaderel.app.extension.navigateSafelyFromFragment
import app.navigation.actions.ActionGlobalMultipleFilterDialogFragment
import app.schedule.ui.ShowFilterPopup

internal class ViewModelShowFilterPopupFunction(private val fragment: GeneralScheduleFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val showFilterPopup = p1 as ShowFilterPopup?
        val receiver = fragment
        showFilterPopup?.let {
            // If there is no selected component id, the request is dropped without navigating.
            receiver.viewModel.getCurrentlySelectedComponentId()?.toInt()?.let { selectedId: Int ->
                val direction = ActionGlobalMultipleFilterDialogFragment(
                    (showFilterPopup.filters as List<FilterCategory>).toTypedArray(),
                    receiver._eventColors,
                    selectedId,
                    null
                )
                receiver.navigateSafelyFromFragment(direction)
            }
        }
    }
}
