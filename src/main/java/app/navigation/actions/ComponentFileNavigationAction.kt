/*
 * Navigates by the pelbeNorFragment destination id rather than an action id, passing the component
 * under "component"; bundleOf picks the put method from the value's runtime type.
 */
package app.navigation.actions

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R

/** Opens the PelbeNor leaderboard destination with its component. */
class ComponentFileNavigationAction(private val component: ComponentDomainModel) : NavDirections {

    override fun getActionId(): Int = R.id.pelbeNorFragment

    override fun getArguments(): Bundle = bundleOf("component" to component)
}
