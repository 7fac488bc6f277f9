/*
 * Describes a navigation action from the exhibitor moderator screen to the renreRix screen,
 * carrying a component, an exhibitor id and an optional deep link. getArguments packs these values
 * into a Bundle under fixed keys, and equals and hashCode compare all three fields, so two actions
 * with the same values are equal.
 */
package app.exhibitor.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

class ActionExhibitorModeratorToRenreRix(
    val component: ComponentDomainModel,
    val exhibitorId: Int,
    val deepLink: String?,
) : NavDirections {

    override fun getActionId(): Int = R.id.action_exhibitorModeratorFragment_to_renreRixFragment

    override fun getArguments(): Bundle {
            val result = Bundle()

            // The check is made on the class, not on the instance. Every call therefore takes the
            // same branch, and it throws only if the type is neither Parcelable nor Serializable.
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putParcelable("component", component as Parcelable)
            } else {
                if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                    result.putSerializable("component", component as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ComponentDomainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            // A null deepLink is stored as a null string under its key.
            result.putString("deep_link", deepLink)
            result.putInt("exhibitor_id", exhibitorId)

            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ActionExhibitorModeratorToRenreRix

        if (component != other.component) return false
        if (exhibitorId != other.exhibitorId) return false
        if (deepLink != other.deepLink) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier combination, with a null deepLink counting as 0.
     */
    override fun hashCode(): Int {
        var result = component.hashCode()
        result = 31 * result + exhibitorId
        result = 31 * result + (deepLink?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ActionExhibitorModeratorFragmentToRenreRixFragment(component=$component, exhibitorId=$exhibitorId, deepLink=$deepLink)"
}
