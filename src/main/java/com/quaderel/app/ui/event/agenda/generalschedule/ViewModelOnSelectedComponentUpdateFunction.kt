/*
 * Passes the selected component from the view model to the fragment's selectComponent, including
 * null when nothing is selected.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import com.quaderel.domain.component.model.ComponentDomainModel

internal class ViewModelOnSelectedComponentUpdateFunction(private val fragment: GeneralScheduleFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val component = p1 as ComponentDomainModel?
        val receiver = fragment
        receiver.selectComponent(component)
    }
}
