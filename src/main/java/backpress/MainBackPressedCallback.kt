package backpress

import androidx.activity.OnBackPressedCallback
import app.menu.FragmentComponentRegistry
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.viamedica.R

/**
 * Back press on the main screen: inside the navigation stack it navigates up; at its root a
 * component screen opens the side menu, any other screen finishes the activity.
 */
class MainBackPressedCallback(private val activity: MainActivity, private val kind: Int) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) ?: return
        val navController = androidx.navigation.fragment.NavHostFragment.findNavController(navHost)
        if (navHost.childFragmentManager.backStackEntryCount == 0) {
            val destinationId = navController.currentDestination?.id
            if (FragmentComponentRegistry.fragmentIds.contains(destinationId)) {
                activity.navigationManager.sideNavigation.showNavigation()
            } else {
                activity.finish()
            }
        } else {
            navController.navigateUp()
        }
    }
}
