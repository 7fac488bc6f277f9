package com.quaderel.app.ui.event.agenda.generalschedule

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards grid indicator sessions to the fragment.
 */
internal class ViewModelOnGridIndicatorsUpdateFunction(fragment: GeneralScheduleFragment) : FunctionReferenceImpl(
    1, fragment, GeneralScheduleFragment::class.java, "onGridIndicatorsUpdate",
    "onGridIndicatorsUpdate(Ljava/util/List;)V", 0
), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Non-null cast: a null list throws instead of clearing indicators.
        val sessions = p1 as List<AgendaSessionUIModel<*, *>>
        val receiver = this.receiver as GeneralScheduleFragment
        receiver.updateGridIndicators(sessions)
    }
}
