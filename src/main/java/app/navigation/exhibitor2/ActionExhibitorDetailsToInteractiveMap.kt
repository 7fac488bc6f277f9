/*
 * Describes one navigation action from the exhibitor details screen to the interactive map screen,
 * carrying a component and an optional deep link. The navigation controller reads getActionId for
 * the action and getArguments for the Bundle it hands to the target; each call to getArguments
 * builds a new Bundle from the two properties.
 */
package app.navigation.exhibitor2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

data class ActionExhibitorDetailsToInteractiveMap(
    val component: ComponentDomainModel,
    val deepLink: String?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_exhibitorDetailsFragment_to_interactiveMapFragment

    @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VS_UNNAMED_ARGUMENTS_WARNING")
    override fun getArguments(): Bundle {
            val result = Bundle()
            // The check runs on the declared class, so every call takes the same branch, and if
            // the model implements neither interface every call throws.
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putParcelable("component", this.component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putSerializable("component", this.component as Serializable)
            } else {
                throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null deep link is still written, so the key is present with a null value.
            result.putString("deep_link", this.deepLink)
            return result
        }

    override fun toString(): String =
        "ActionExhibitorDetailsFragmentToInteractiveMapFragment(component=$component, deepLink=$deepLink)"
}
