/*
 * Describes one navigation step from the forms screen to the form response screen, carrying a form
 * id and a component. The navigation component takes the action from getActionId and the arguments
 * from getArguments, which writes the keys form_id and component. The receiving screen must read
 * those same keys. equals and hashCode compare both fields, so two instances with the same id and
 * equal components are treated as the same direction.
 */
package app.forms

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R

import java.io.Serializable

class ActionFormsFragmentToFormResponseFragment(public val formId: Int, public val component: ComponentDomainModel) : NavDirections {
  public override fun getActionId(): Int = R.id.action_formsFragment_to_formResponseFragment
  
  public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("form_id", this.formId)
      // The component is stored as a Parcelable if its declared class implements Parcelable,
      // otherwise as a Serializable. The check is on the class, not the instance, so a model that
      // implements neither makes every call throw.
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
  
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionFormsFragmentToFormResponseFragment) return false
    if (this.formId != other.formId) return false
    if (this.component != other.component) return false
    return true
  }
  
  public override fun hashCode(): Int {
    var result = component.hashCode()
    // For a component hashing to 2 and formId 5, this gives 31 * 2 + 5 = 67.
    result = 31 * result + formId
    return result
  }
  
  public override fun toString(): String = buildString {
    append("ActionFormsFragmentToFormResponseFragment(")
    append("component=")
    append(component)
    append(", ")
    append("formId=")
    append(formId)
    append(")")
  }
}
