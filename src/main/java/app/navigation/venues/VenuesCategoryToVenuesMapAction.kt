/*
 * Builds the navigation step from the venues categories screen to the venues map, packing a
 * component, a category id, a venue id, a navigate-up flag and an optional deep link into a Bundle
 * under fixed keys. Navigation code reads getActionId for the graph action and getArguments for
 * the destination's arguments.
 */
package app.navigation.venues

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

data class VenuesCategoryToVenuesMapAction(
    val component: ComponentDomainModel,
    val venuesCategoryId: Int,
    val venueId: Int,
    val navigateUpEnabled: Boolean,
    val deepLink: String?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_venuesCategoriesFragment_to_venuesMapFragment

    override fun getArguments(): Bundle = Bundle().apply {
            // Chosen from the declared type, so a model implementing neither interface makes every
            // call throw.
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                putParcelable("component", component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                putSerializable("component", component as Serializable)
            } else {
                throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            putInt("venues_category_id", venuesCategoryId)
            putInt("venue_id", venueId)
            putBoolean("navigate_up_enabled", navigateUpEnabled)
            // deepLink may be null; putString still adds the key with a null value, so the key is
            // present even when no link is given.
            putString("deep_link", deepLink)
        }

    /**
     * Prints every argument under the action's graph name.
     */
    override fun toString(): String =
        "ActionVenuesCategoriesFragmentToVenuesMapFragment(component=$component, venuesCategoryId=$venuesCategoryId, venueId=$venueId, navigateUpEnabled=$navigateUpEnabled, deepLink=$deepLink)"
}
