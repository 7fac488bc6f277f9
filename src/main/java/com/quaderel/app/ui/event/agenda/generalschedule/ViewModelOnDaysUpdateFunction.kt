package com.quaderel.app.ui.event.agenda.generalschedule

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Updates the day scroller from the list.
 */
internal class ViewModelOnDaysUpdateFunction(fragment: GeneralScheduleFragment) : FunctionReferenceImpl(
    1, fragment, GeneralScheduleFragment::class.java, "onDaysUpdate",
    "onDaysUpdate(Ljava/util/List;)V", 0
), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Non-null cast: null throws.
        val days = p1 as List<AgendaDayUIModel>
        val receiver = this.receiver as GeneralScheduleFragment
        receiver.updateDaysScroller(days)
    }
}
