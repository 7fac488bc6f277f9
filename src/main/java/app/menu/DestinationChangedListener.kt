package app.menu

import com.quaderel.app.ui.event.venues.map.VenuesMapFragment
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.quaderel.app.menu.SideNavigationManager
import com.quaderel.viamedica.R

/**
 * Keeps the bottom bar in step with the main navigation: it shows on the dashboard, the bottom
 * tabs' screens and the components' screens, with the matching tab selected, and hides elsewhere.
 */
class DestinationChangedListener(private val owner: Any, private val kind: Int) :
    NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        if (kind == 4) {
            // Back on the venues map opened from another screen, the toolbar keeps its up arrow.
            val fragment = owner as VenuesMapFragment
            if (destination.id == R.id.venuesMapFragment && fragment.navArgs.navigateUpEnabled) {
                fragment.requireActivity().findViewById<MeetingAppBar>(R.id.main_toolbar).resetExitIcon()
            }
            return
        }
        val manager = owner as SideNavigationManager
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
