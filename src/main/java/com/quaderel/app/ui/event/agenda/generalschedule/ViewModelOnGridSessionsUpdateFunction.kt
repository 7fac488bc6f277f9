package com.quaderel.app.ui.event.agenda.generalschedule

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards grid name models to setGridSessions.
 */
internal class ViewModelOnGridSessionsUpdateFunction(fragment: GeneralScheduleFragment) : FunctionReferenceImpl(
    1, fragment, GeneralScheduleFragment::class.java, "onGridSessionsUpdate",
    "onGridSessionsUpdate(Ljava/util/List;)V", 0
), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Non-null cast: a null list throws here.
        val sessions = p1 as List<AgendaGridNameUIModel>
        val receiver = this.receiver as GeneralScheduleFragment
        receiver.setGridSessions(sessions)
    }
}
