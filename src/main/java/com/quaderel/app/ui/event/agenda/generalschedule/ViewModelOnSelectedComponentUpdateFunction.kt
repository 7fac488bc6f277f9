package com.quaderel.app.ui.event.agenda.generalschedule

import com.quaderel.domain.component.model.ComponentDomainModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards the selected component, which may be null, to selectComponent.
 */
internal class ViewModelOnSelectedComponentUpdateFunction(fragment: GeneralScheduleFragment) : FunctionReferenceImpl(
    1, fragment, GeneralScheduleFragment::class.java, "onSelectedComponentUpdate",
    "onSelectedComponentUpdate(Lcom/quaderel/domain/component/model/ComponentDomainModel;)V", 0
), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val component = p1 as ComponentDomainModel?
        val receiver = this.receiver as GeneralScheduleFragment
        // Null is passed through so the fragment can handle no selection.
        receiver.selectComponent(component)
    }
}
