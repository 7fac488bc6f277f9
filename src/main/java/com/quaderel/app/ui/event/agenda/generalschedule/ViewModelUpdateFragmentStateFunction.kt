package com.quaderel.app.ui.event.agenda.generalschedule

import kotlin.jvm.internal.FunctionReferenceImpl
import app.schedule.ui.GeneralScheduleUIModel

/**
 * Adapts the fragment's updateFragmentState to a one-argument lambda for observing the view
 * model's UI state stream.
 */
internal class ViewModelUpdateFragmentStateFunction(fragment: GeneralScheduleFragment) : FunctionReferenceImpl(
    1, fragment, GeneralScheduleFragment::class.java, "updateFragmentState",
    "updateFragmentState(Lcom/quaderel/app/ui/event/agenda/generalschedule/GeneralScheduleUIModel;)V", 0
), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Non-null cast: a null state throws here.
        val state = p1 as GeneralScheduleUIModel
        val receiver = this.receiver as GeneralScheduleFragment
        receiver.handleEvent(state)
    }
}
