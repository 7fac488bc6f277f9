/*
 * The private constructor leaves the companion factory as the only way in; it wraps a
 * SeeAllEventsConfig in the action to the see-all events screen.
 */
package app.navigation.dashboard

import androidx.navigation.NavDirections
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsConfig

/** The dashboard's navigation directions. */
class DashboardFragmentDirections private constructor() {
    companion object {
        fun actionDashboardFragmentToSeeAllEventsFragment(config: SeeAllEventsConfig): NavDirections =
            ActionDashboardFragmentToSeeAllEventsFragment(config)
    }
}
