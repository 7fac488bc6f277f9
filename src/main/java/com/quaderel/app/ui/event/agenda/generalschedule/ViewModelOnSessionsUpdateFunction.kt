package com.quaderel.app.ui.event.agenda.generalschedule

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards list sessions to the fragment.
 */
internal class ViewModelOnSessionsUpdateFunction(fragment: GeneralScheduleFragment) : FunctionReferenceImpl(
    1, fragment, GeneralScheduleFragment::class.java, "onSessionsUpdate",
    "onSessionsUpdate(Ljava/util/List;)V", 0
), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Non-null cast: a null list throws here.
        val sessions = p1 as List<AgendaSessionUIModel<*, *>>
        val receiver = this.receiver as GeneralScheduleFragment
        receiver.updateSessions(sessions)
    }
}
