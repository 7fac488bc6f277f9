/*
 * Packages one ComponentDomainModel as the argument for the action from the admin panel to the
 * agenda check-in screen. The navigation library calls getActionId to pick the action and
 * getArguments to get the Bundle for the destination, which must read the model back under the
 * component key.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

data class ActionAdminPanelFragmentToAgendaCheckInFragment(
    val component: ComponentDomainModel,
) : NavDirections {

    override fun getActionId(): Int = R.id.action_adminPanelFragment_to_agendaCheckInFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        when {
            // Parcelable is tested first, so a model that implements both interfaces is stored as
            // a Parcelable.
            Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) -> {
                result.putParcelable("component", this.component as Parcelable)
            }

            Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java) -> {
                result.putSerializable("component", this.component as Serializable)
            }

            else -> {
                throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
        return result
    }
}
