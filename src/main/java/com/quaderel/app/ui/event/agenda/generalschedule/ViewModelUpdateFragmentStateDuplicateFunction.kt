package com.quaderel.app.ui.event.agenda.generalschedule

import kotlin.jvm.internal.FunctionReferenceImpl
import app.schedule.ui.GeneralScheduleUIModel

/**
 * Same behaviour as ViewModelUpdateFragmentStateFunction, a second instance bound to
 * updateFragmentState.
 */
internal class ViewModelUpdateFragmentStateDuplicateFunction(fragment: GeneralScheduleFragment) : FunctionReferenceImpl(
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
