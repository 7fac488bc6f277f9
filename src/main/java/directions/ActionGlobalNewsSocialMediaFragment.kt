package directions

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R

/** Opens the social media screen of the side menu's component (the graph has no global action for it). */
data class ActionGlobalNewsSocialMediaFragment(val component: ComponentDomainModel, val deepLink: String?) : NavDirections {

    override fun getActionId(): Int = R.id.socialMediaFragment

    override fun getArguments(): Bundle = bundleOf("component" to component, "deep_link" to deepLink)
}
