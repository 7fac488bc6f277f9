package app.menu

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.quaderel.app.menu.SideNavigationManager
import com.quaderel.viamedica.R

/**
 * Keeps the bottom bar in step with the main navigation: it shows on the dashboard, the bottom
 * tabs' screens and the components' screens, with the matching tab selected, and hides elsewhere.
 */
class DestinationChangedListener(private val manager: SideNavigationManager, private val kind: Int) :
    NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val tab = when (destination.id) {
            R.id.friendsFragment -> 1
            R.id.inboxFragment -> 2
            R.id.notificationsFragment -> 3
            R.id.myProfileFragment -> 4
            else -> 0
        }
        val visible = tab != 0 || destination.id == R.id.dashboardFragment ||
            FragmentComponentRegistry.destinationIds.contains(destination.id)
        if (visible) {
            manager.bottomNavigationManager.selectTab(tab)
        }
        manager.onBottomNavigationVisibilityChanged?.invoke(visible)
    }
}
