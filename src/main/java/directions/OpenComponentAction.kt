package directions

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.menu.FragmentComponentRegistry
import com.quaderel.domain.component.model.ComponentDomainModel

/**
 * Opens the screen of a component, as the side menu does, with a deep link inside it; with
 * openAsLink the component's screen leaves the back stack once it has followed the link.
 */
data class OpenComponentAction(
    val component: ComponentDomainModel,
    val openAsLink: Boolean,
    val url: String?
) : NavDirections {

    override fun getActionId(): Int = FragmentComponentRegistry.componentNames[component.componentName] as Int

    override fun getArguments(): Bundle =
        bundleOf("component" to component, "pop_with_deeplink" to openAsLink, "deep_link" to url)
}
