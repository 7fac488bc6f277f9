/*
 * Requests the session filters from the view model; the passed view is not used.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import android.view.View

class OnVisibleFiltersLambda(private val fragment: GeneralScheduleFragment) : (View) -> Unit {

    override fun invoke(appBar: View) {
        fragment.viewModel.getSessionsFilters()
    }
}
