/*
 * A navigation action from the dashboard to the see-all events screen, carrying one
 * SeeAllEventsConfig under the Bundle key "config".
 */
package app.navigation.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsConfig
import com.quaderel.viamedica.R
import java.io.Serializable

data class ActionDashboardFragmentToSeeAllEventsFragment(
    val config: SeeAllEventsConfig,
) : NavDirections {
    override fun getActionId(): Int = R.id.action_dashboardFragment_to_seeAllEventsFragment
    override fun getArguments(): Bundle {
            val result = Bundle()
            // The check runs on the declared class, not on the instance, so every call takes the
            // same branch. Parcelable is tried before Serializable, and a class that implements
            // neither makes getArguments throw.
            if (Parcelable::class.java.isAssignableFrom(SeeAllEventsConfig::class.java)) {
                result.putParcelable("config", this.config as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SeeAllEventsConfig::class.java)) {
                result.putSerializable("config", this.config as Serializable)
            } else {
                throw UnsupportedOperationException(SeeAllEventsConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
