/*
 * Passes each emitted list of grid indicator models to the fragment's updateIndicators; a null
 * value fails the non-null cast.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import agenda.grid2.AgendaGridIndicatorUIModel


internal class ViewModelOnGridIndicatorsUpdateFunction(private val fragment: GeneralScheduleFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val sessions = p1 as List<AgendaGridIndicatorUIModel>
        val receiver = fragment
        receiver.updateIndicators(sessions)
    }
}
