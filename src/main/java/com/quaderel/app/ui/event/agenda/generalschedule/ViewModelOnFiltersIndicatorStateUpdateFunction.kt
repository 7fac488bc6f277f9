/*
 * Updates the filter controls on the main toolbar from a filters state. This happens only while
 * the fragment is user-visible and the state is non-null. The filter action is shown in every
 * case, and the applied-filters indicator appears only when areFiltersApplied is true.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.viamedica.R
import app.schedule.ui.FiltersStateUpdate

internal class ViewModelOnFiltersIndicatorStateUpdateFunction(private val fragment: GeneralScheduleFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val isFiltersVisible = p1 as FiltersStateUpdate?
        val receiver = fragment
        (receiver.userVisible && isFiltersVisible != null).takeIf { it }?.let {
            when (isFiltersVisible?.areFiltersApplied) {
                true -> {
                    // If the activity or the toolbar is missing, the safe calls make this a no-op.
                    receiver.activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.showFilterAndIndicator()
                }

                else -> {
                    receiver.activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.showFilterHideIndicator()
                }
            }
        }
    }

}
