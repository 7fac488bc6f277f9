package com.quaderel.app.ui.event.agenda.generalschedule

import com.quaderel.domain.component.model.ComponentDomainModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Refills the component spinner from the view model's list.
 */
internal class ViewModelOnAgendaComponentsUpdateFunction(fragment: GeneralScheduleFragment) : FunctionReferenceImpl(
    1, fragment, GeneralScheduleFragment::class.java, "onAgendaComponentsUpdate",
    "onAgendaComponentsUpdate(Ljava/util/List;)V", 0
), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Non-null cast: a null list throws here.
        val components = p1 as List<ComponentDomainModel>
        val receiver = this.receiver as GeneralScheduleFragment
        receiver.updateSpinner(components)
    }
}
