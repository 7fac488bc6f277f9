/*
 * Describes the action from the resources list to one resource category, carrying the component,
 * the category, a navigate-up flag and an optional deep link. getArguments copies all four into a
 * new Bundle under fixed string keys. It throws UnsupportedOperationException, and returns
 * nothing, if either model type is neither Parcelable nor Serializable.
 */
package app.navigation.resources

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.resources.ResourceCategoryDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

data class ActionResourcesToResourcesCategory(
    val component: ComponentDomainModel,
    val category: ResourceCategoryDomainModel,
    val navigateUpEnabled: Boolean,
    val deepLink: String?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_resourcesFragment_to_resourcesCategoryFragment

    @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VS_UNNAMED_ARGUMENTS_WARNING")
    override fun getArguments(): Bundle {
            val result = Bundle()
            // The component is resolved before the category, so a component type that fits neither
            // interface throws before the category is checked.
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putParcelable("component", this.component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putSerializable("component", this.component as Serializable)
            } else {
                throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The same runtime check on the declared class is applied to the category, so its
            // branch also stays the same on every call.
            if (Parcelable::class.java.isAssignableFrom(ResourceCategoryDomainModel::class.java)) {
                result.putParcelable("category", this.category as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ResourceCategoryDomainModel::class.java)) {
                result.putSerializable("category", this.category as Serializable)
            } else {
                throw UnsupportedOperationException(ResourceCategoryDomainModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Unlike in the web view action, this flag comes from the caller and can be false.
            result.putBoolean("navigate_up_enabled", this.navigateUpEnabled)
            // A null deep link is still stored, so the "deep_link" key is always present in the
            // Bundle.
            result.putString("deep_link", this.deepLink)
            return result
        }

    override fun toString(): String =
        "ActionResourcesFragmentToResourcesCategoryFragment(component=$component, category=$category, navigateUpEnabled=$navigateUpEnabled, deepLink=$deepLink)"
}
