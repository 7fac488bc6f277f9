package com.quaderel.app.ui.main

import vr.a_2

/**
 * Action callback bound to one MainActivity instance.
 */
internal class MainActivitySetupNavController1(val activity: MainActivity) : a_2<Unit> {

    override fun invoke() {
        // Delegates navigation back to the dashboard through mainViewModel.
        activity.mainViewModel.backToDashboard()
    }
}
