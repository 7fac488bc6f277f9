package com.quaderel.app.ui.event.agenda.generalschedule

import com.quaderel.app.extension.navigateSafelyFromFragment
import kotlin.jvm.internal.FunctionReferenceImpl
import app.navigation.actions.ActionGlobalMultipleFilterDialogFragment
import app.schedule.ui.ShowFilterPopup

/**
 * Opens the multiple-filter dialog for the selected component.
 */
internal class ViewModelShowFilterPopupFunction(fragment: GeneralScheduleFragment) : FunctionReferenceImpl(
    1, fragment, GeneralScheduleFragment::class.java, "showFilterPopup",
    "showFilterPopup(Lcom/quaderel/app/ui/event/agenda/generalschedule/GeneralScheduleUIModel\$ShowFilterPopup;)V", 0
), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val showFilterPopup = p1 as ShowFilterPopup?
        val receiver = this.receiver as GeneralScheduleFragment
        // Nothing happens when the popup event is null.
        showFilterPopup?.let {
            // Requires a selected component id; without one no navigation occurs. toInt truncates
            // ids outside Int range.
            receiver.viewModel.currentlySelectedComponentId?.toInt()?.let { selectedId: Int ->
                val direction = ActionGlobalMultipleFilterDialogFragment(
                    showFilterPopup.filters.toTypedArray(),
                    receiver.eventColors,
                    selectedId,
                    null
                )
                receiver.navigateSafelyFromFragment(direction)
            }
        }
    }
}
