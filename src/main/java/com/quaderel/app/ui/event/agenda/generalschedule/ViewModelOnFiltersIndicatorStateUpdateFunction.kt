package com.quaderel.app.ui.event.agenda.generalschedule

import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.viamedica.R
import kotlin.jvm.internal.FunctionReferenceImpl
import app.schedule.ui.FiltersStateUpdate

/**
 * Toggles the toolbar filter indicator from filter state updates.
 */
internal class ViewModelOnFiltersIndicatorStateUpdateFunction(fragment: GeneralScheduleFragment) : FunctionReferenceImpl(
    1, fragment, GeneralScheduleFragment::class.java, "onFiltersIndicatorStateUpdate",
    "onFiltersIndicatorStateUpdate(Lcom/quaderel/app/ui/event/agenda/generalschedule/GeneralScheduleUIModel\$FiltersStateUpdate;)V", 0
), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val isFiltersVisible = p1 as FiltersStateUpdate?
        val receiver = this.receiver as GeneralScheduleFragment
        (receiver.isFragmentVisible && isFiltersVisible != null).takeIf { it }?.let {
            // Anything other than true, including a null flag, shows the filter but hides the
            // indicator.
            when (isFiltersVisible?.isFiltersVisible) {
                true -> {
                    receiver.activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.showFilterAndIndicator()
                }

                else -> {
                    receiver.activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.showFilterHideIndicator()
                }
            }
        }
    }

}
