/*
 * Describes the action from the resources list to the web view for one resource, carrying the
 * component, the resource and a navigate-up flag that is fixed rather than passed in. getArguments
 * writes all three under fixed keys and picks Parcelable or Serializable storage for each model
 * type. hashCode and toString are written by hand, so the flag takes part in both.
 */
package app.navigation.resources

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.resources.ResourceDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

data class ActionResourcesToResourceDetailsWebView(
    val component: ComponentDomainModel,
    val resource: ResourceDomainModel
) : NavDirections {
    /**
     * Declared in the body rather than the constructor, so it is true for every instance and is
     * left out of the generated equals, copy and componentN functions.
     */
    val navigateUpEnabled: Boolean = true

    override fun getActionId(): Int = R.id.action_resourcesFragment_to_resourceDetailsWebViewFragment

    @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VS_UNNAMED_ARGUMENTS_WARNING")
    override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putParcelable("component", this.component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putSerializable("component", this.component as Serializable)
            } else {
                throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("navigate_up_enabled", this.navigateUpEnabled)
            // The resource is handled after the component and the flag, so a component type that
            // fits neither interface throws before the resource is looked at.
            if (Parcelable::class.java.isAssignableFrom(ResourceDomainModel::class.java)) {
                result.putParcelable("resource", this.resource as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ResourceDomainModel::class.java)) {
                result.putSerializable("resource", this.resource as Serializable)
            } else {
                throw UnsupportedOperationException(ResourceDomainModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * Uses the usual 31-multiplier combination: with a component hash of 2 and a resource hash of
     * 3, the result is 31 * (31 * 2 + 3) + 1 = 2016, and the final 1 comes from the always-true
     * flag.
     */
    override fun hashCode(): Int =
        31 * (31 * component.hashCode() + resource.hashCode()) + (if (navigateUpEnabled) 1 else 0)

    override fun toString(): String =
        "ActionResourcesFragmentToResourceDetailsWebViewFragment(component=$component, resource=$resource, navigateUpEnabled=$navigateUpEnabled)"
}
