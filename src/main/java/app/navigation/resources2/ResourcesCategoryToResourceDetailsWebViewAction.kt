/*
 * Describes one navigation step from the resources category screen to the resource details web
 * view, carrying a component, a resource and a navigate-up flag. Navigation code reads getActionId
 * to choose the graph action and getArguments to build the Bundle the destination reads, so each
 * key string here must match the argument name the destination expects.
 */
package app.navigation.resources2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.resources.ResourceDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

data class ResourcesCategoryToResourceDetailsWebViewAction(
    val component: ComponentDomainModel,
    val resource: ResourceDomainModel,
    val navigateUpEnabled: Boolean
) : NavDirections {
    override fun getActionId(): Int = R.id.action_resourcesCategoryFragment_to_resourceDetailsWebViewFragment

    override fun getArguments(): Bundle = Bundle().apply {
            // The check runs against the declared class, not the runtime object, so the same
            // branch is taken on every call; if the model implements neither interface, every call
            // throws.
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                putParcelable("component", component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                putSerializable("component", component as Serializable)
            } else {
                throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // Bundle entries are looked up by key, so putting the flag between the two models does
            // not affect how they are read.
            putBoolean("navigate_up_enabled", navigateUpEnabled)

            // Same type check as for the component, applied to the resource, stored under its own
            // key.
            if (Parcelable::class.java.isAssignableFrom(ResourceDomainModel::class.java)) {
                putParcelable("resource", resource as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ResourceDomainModel::class.java)) {
                putSerializable("resource", resource as Serializable)
            } else {
                throw UnsupportedOperationException(ResourceDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    /**
     * Uses the fragment-to-fragment action name rather than the class name, so logs show which
     * graph action this is.
     */
    override fun toString(): String =
        "ActionResourcesCategoryFragmentToResourceDetailsWebViewFragment(component=$component, resource=$resource, navigateUpEnabled=$navigateUpEnabled)"
}
