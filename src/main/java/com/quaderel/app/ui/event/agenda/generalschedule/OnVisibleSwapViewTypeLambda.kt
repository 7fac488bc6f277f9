/*
 * Toggles the schedule's view type through the view model's swapViewType.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

class OnVisibleSwapViewTypeLambda(private val fragment: GeneralScheduleFragment) :
    () -> Unit {

    override fun invoke() {
        fragment.viewModel.swapViewType()
    }
}
