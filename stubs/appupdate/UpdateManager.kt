/*
 * Stand-in for the Play Store in-app update service (Play Core's AppUpdateManager,
 * AppUpdateManagerFactory and AppUpdateInfo under the names MainActivity uses). The store is not
 * here, so no update is ever available or downloaded, and no update flow starts.
 */
package appupdate

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** What the store says about an update: availability 1 (none), install status 0 (unknown). */
class UpdateInfo {
    fun updateAvailability(): Int = 1
    fun installStatus(): Int = 0
    fun isUpdateTypeAllowed(updateType: Int): Boolean = false
}

/** Told of the download and install progress of a flexible update. */
interface InstallStateListener {
    fun onStateUpdate(installStatus: Int)
}

class UpdateManager {
    val appUpdateInfo: Task<UpdateInfo> get() = Tasks.forResult(UpdateInfo())
    fun registerListener(listener: InstallStateListener) {}
    fun unregisterListener(listener: InstallStateListener) {}
    fun startUpdateFlow(appUpdateInfo: UpdateInfo, updateType: Int, activity: Activity): Boolean = false
    fun completeUpdate(): Task<Void?> = Tasks.forResult(null)
}

object UpdateManagerFactory {
    @JvmStatic
    fun create(context: Context): UpdateManager = UpdateManager()
}
