package com.quaderel.app.ui.event.gamification.timer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The meeting timer's state: how far the ticker has run (0 to [FULL_TURN]) and whether the time is up; kept here so
 * a recreated screen goes on from where it was.
 */
class GamificationTimerViewModel : ViewModel() {

    val finishedLiveData = MutableLiveData<Boolean>()

    var elapsed: Float = 0f
        private set

    fun onTick(value: Float) {
        elapsed = value
    }

    /** Posts the end once, when the ticker reaches the full turn. */
    fun onTimerEnd() {
        elapsed = FULL_TURN
        if (finishedLiveData.value != true) finishedLiveData.value = true
    }

    fun isFinished(): Boolean = finishedLiveData.value == true

    companion object {
        const val FULL_TURN = 300f
    }
}
