package directions

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R

/** Opens the event info screen of the side menu's component (the graph has no global action for it). */
data class ActionGlobalEventInfoFragment(val component: ComponentDomainModel) : NavDirections {

    override fun getActionId(): Int = R.id.eventInfoFragment

    override fun getArguments(): Bundle = bundleOf("component" to component)
}
