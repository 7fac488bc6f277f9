/*
 * Sends a component and an optional deep link to the taxi destination as one navigation action:
 * the id comes from getActionId and the Bundle from getArguments, keyed "component" and
 * "deep_link".
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

data class ActionGlobalTaxiFragment(
    val component: ComponentDomainModel,
    val deepLink: String?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_taxiFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putParcelable("component", this.component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                // Reached only when ComponentDomainModel is not Parcelable; passing it without a
                // cast compiles because it is Serializable.
                result.putSerializable("component", this.component)
            } else {
                throw UnsupportedOperationException(
                    ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // A null deep link is stored as a null entry rather than left out.
            result.putString("deep_link", this.deepLink)
            return result
        }
}
