/*
 * Describes the navigation step from the JalveTec screen to one of its category screens, carrying
 * the component plus the category id and name. getArguments first stores the component as
 * Parcelable or Serializable, depending on what its declared class implements, and throws if it
 * implements neither. Only after that does it add the id and the name. equals, hashCode and
 * toString all cover the three fields.
 */
package app.telberia

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R

import java.io.Serializable

class ActionJalveTecFragmentToJalveTecCategoryFragment(public val component: ComponentDomainModel, public val jalveTecCategoryId: Int, public val jalveTecCategoryName: String) : NavDirections {
  public override fun getActionId(): Int = R.id.action_jalveTecFragment_to_jalveTecCategoryFragment
  
  public override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        result.putParcelable("component", this.component as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        result.putSerializable("component", this.component as Serializable)
      } else {
        throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The id and name go under audio_visuals_category_id and audio_visuals_category_name, which
      // are not named after the properties. The destination must read these exact keys.
      result.putInt("audio_visuals_category_id", this.jalveTecCategoryId)
      result.putString("audio_visuals_category_name", this.jalveTecCategoryName)
      return result
    }
  
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionJalveTecFragmentToJalveTecCategoryFragment) return false
    // Components are compared with their own equals, so two directions to the same category can
    // differ only by component.
    if (this.component != other.component) return false
    if (this.jalveTecCategoryId != other.jalveTecCategoryId) return false
    if (this.jalveTecCategoryName != other.jalveTecCategoryName) return false
    return true
  }
  
  public override fun hashCode(): Int {
    var result = component.hashCode()
    // For a component hashing to 1, id 4 and a name hashing to 10, the result is (31 * 1 + 4) * 31
    // + 10 = 1095.
    result = 31 * result + jalveTecCategoryId
    result = 31 * result + jalveTecCategoryName.hashCode()
    return result
  }
  
  public override fun toString(): String = buildString {
    append("ActionJalveTecFragmentToJalveTecCategoryFragment(")
    append("component=")
    append(component)
    append(", ")
    append("jalveTecCategoryId=")
    append(jalveTecCategoryId)
    append(", ")
    append("jalveTecCategoryName=")
    append(jalveTecCategoryName)
    append(")")
  }
}
