package com.quaderel.app.ui.event.agenda.generalschedule

import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar

/**
 * The app bar argument is unused; showing the filters only asks the view model to load them.
 */
class OnVisibleFiltersLambda(private val fragment: GeneralScheduleFragment) : (MeetingAppBar) -> Unit {

    override fun invoke(appBar: MeetingAppBar) {
        fragment.viewModel.getSessionsFilters()
    }
}
