package directions

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R

/** Opens the exhibitors screen of the side menu's component (the graph has no global action for it). */
data class ActionGlobalExhibitorsFragment(val component: ComponentDomainModel, val popWithDeeplink: Boolean, val deepLink: String?) : NavDirections {

    override fun getActionId(): Int = R.id.bravanoFragment

    override fun getArguments(): Bundle = bundleOf("component" to component, "pop_with_deeplink" to popWithDeeplink, "deep_link" to deepLink)
}
