/*
 * Passes each emitted component list to the fragment's updateSpinner. A null value fails the
 * non-null cast and throws here.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import com.quaderel.domain.component.model.ComponentDomainModel

internal class ViewModelOnAgendaComponentsUpdateFunction(private val fragment: GeneralScheduleFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val components = p1 as List<ComponentDomainModel>
        val receiver = fragment
        receiver.updateSpinner(components)
    }
}
