package com.quaderel.app.ui.main

import vr.Action

/**
 * Action callback bound to one MainActivity instance.
 */
internal class MainActivitySetupNavController1(val activity: MainActivity) : Action {

    override fun invoke() {
        // Delegates navigation back to the dashboard through mainViewModel.
        activity.mainViewModel.backToDashboard()
    }
}
