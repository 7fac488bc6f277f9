package com.quaderel.app.ui.event.pelravan

import androidx.lifecycle.ViewModel
import navigation.PelraVanState
import state.StateLiveData

/**
 * The business matching screen's view model; so far only the state stream that the merged result
 * observers post to (a video call between two users may start).
 */
class PelraVanViewModel : ViewModel() {

    val stateLiveData = StateLiveData<PelraVanState>()
}
