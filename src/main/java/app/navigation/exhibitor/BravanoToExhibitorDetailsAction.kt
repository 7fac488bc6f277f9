/*
 * Describes one navigation action, from the bravano screen to the exhibitor details screen, as a
 * NavDirections value that the navigation controller reads through getActionId and getArguments.
 * The Bundle keys "exhibitor_id" and "component" must match the names the destination reads.
 * equals and hashCode both use the two constructor values, so two instances with the same id and
 * an equal component are treated as the same direction.
 */
package app.navigation.exhibitor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

class BravanoToExhibitorDetailsAction(
    val exhibitorId: Int,
    val component: ComponentDomainModel
) : NavDirections {
    override fun getActionId(): Int = R.id.action_bravanoFragment_to_exhibitorDetailsFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is BravanoToExhibitorDetailsAction) {
            return false
        }
        if (this.exhibitorId != other.exhibitorId) return false
        if (this.component != other.component) return false
        return true
    }

    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("exhibitor_id", this.exhibitorId)
            // The check runs on ComponentDomainModel's class, not on the instance, so every call
            // takes the same branch. Parcelable wins if the class implements both interfaces, and
            // a class with neither makes every call throw.
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putParcelable("component", this.component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putSerializable("component", this.component as Serializable)
            } else {
                throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun hashCode(): Int {
        var result = exhibitorId
        // Combines both fields with the usual 31 multiplier, consistent with equals comparing the
        // same two fields.
        result = 31 * result + component.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionBravanoFragmentToExhibitorDetailsFragment(exhibitorId=" + exhibitorId + ", component=" + component + ")"
    }
}
