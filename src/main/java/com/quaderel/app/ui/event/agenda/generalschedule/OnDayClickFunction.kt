package com.quaderel.app.ui.event.agenda.generalschedule

import agenda.EventDayDomainModel

/**
 * Hands the chosen day to the view model unchanged.
 */
class OnDayClickFunction(private val fragment: GeneralScheduleFragment) : (EventDayDomainModel) -> Unit {

    override fun invoke(calendarDay: EventDayDomainModel) {
        fragment.viewModel.changeDay(calendarDay)
    }
}
