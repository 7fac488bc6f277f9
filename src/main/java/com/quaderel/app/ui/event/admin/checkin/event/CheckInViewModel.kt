package com.quaderel.app.ui.event.admin.checkin.event

import androidx.lifecycle.ViewModel
import app.tickets.Speaker
import state.StateLiveData
import ui.viewmodel.factory.CheckInSuccessState
import ui.viewmodel.factory.CheckInViewState

/**
 * The event check-in screen's view model; so far only what the merged result observers call: the
 * state stream and the step after a user has been checked in.
 */
class CheckInViewModel : ViewModel() {

    val stateLiveData = StateLiveData<CheckInViewState>()

    /** The user with the ticket [ticketWithUser] was checked in to the event [eventId]. */
    fun onCheckInSuccess(eventId: Int, ticketWithUser: Speaker) {
        stateLiveData.postValue(CheckInSuccessState.INSTANCE)
    }
}
