/*
 * No-argument callback that, when invoked, returns the activity's main view model to the
 * dashboard.
 */
package com.quaderel.app.ui.main


internal class MainActivitySetupNavController1(val activity: MainActivity) : Function0<Unit> {

    override fun invoke() {
        activity.mainViewModel.backToDashboard()
    }
}
