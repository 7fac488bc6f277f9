/*
 * Navigation directions to the exhibitor details screen that carry an exhibitor id and a component
 * as bundle arguments, compared and hashed by both values.
 */
package app.navigation.map

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

public class ActionInteractiveMapToExhibitorDetails(
  public val exhibitorId: Int,
  public val component: ComponentDomainModel,
) : NavDirections {
  public override fun getActionId(): Int = R.id.action_interactiveMapFragment_to_exhibitorDetailsFragment

  public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("exhibitor_id", this.exhibitorId)
      // Parcelable is checked first, so a model implementing both is stored as Parcelable; a model
      // with neither throws only when getArguments runs.
      if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        result.putParcelable("component", this.component as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        result.putSerializable("component", this.component as Serializable)
      } else {
        throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun hashCode(): Int {
    // For example, exhibitorId 2 with a component hash of 5 gives 31 * 2 + 5 = 67.
    var result = exhibitorId
    result = 31 * result + component.hashCode()
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionInteractiveMapToExhibitorDetails) return false
    // Equal objects match on both fields, as the hash combines the same two.
    if (exhibitorId != other.exhibitorId) return false
    if (component != other.component) return false
    return true
  }

  public override fun toString(): String =
      "ActionInteractiveMapFragmentToExhibitorDetailsFragment(exhibitorId=${exhibitorId}, component=${component})"
}
