/*
 * Each install-state change reaches onStateUpdate, and only the DOWNLOADED status calls back into
 * the held MainActivity.
 */
package mainui

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.quaderel.app.ui.main.MainActivity

/** Offers the restart once a flexible in-app update has finished downloading. */
class InAppUpdateListener(private val activity: MainActivity) : InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {
        // Pending, downloading, installing and failed statuses are ignored. Each DOWNLOADED report
        // shows the snackbar again.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateCompleteSnackbar()
        }
    }
}
