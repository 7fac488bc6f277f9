/*
 * Describes the navigation step from the forms screen to the form result dialog, bundling the
 * component, the event colors and the form. getArguments writes each one under its own key in turn
 * (component, event_colors, form). For each, it checks whether the declared class implements
 * Parcelable and then Serializable. The first model type that implements neither stops the call
 * with an exception before any later key is written. equals, hashCode and toString cover all three
 * fields in the same order.
 */
package app.forms

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.forms.model.FormDomainModel
import com.quaderel.viamedica.R

import java.io.Serializable

class ActionFormsFragmentToFormResultDialogFragment(public val component: ComponentDomainModel, public val eventColors: EventColorsDomainModel, public val form: FormDomainModel) : NavDirections {
  public override fun getActionId(): Int = R.id.action_formsFragment_to_formResultDialogFragment
  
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
      // Parcelable takes priority over Serializable here as well. The dialog must read the colors
      // under the key event_colors.
      if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
        result.putParcelable("event_colors", this.eventColors as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
        result.putSerializable("event_colors", this.eventColors as Serializable)
      } else {
        throw UnsupportedOperationException(EventColorsDomainModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The form goes last, so a failure for the component or the colors means this branch is
      // never reached.
      if (Parcelable::class.java.isAssignableFrom(FormDomainModel::class.java)) {
        result.putParcelable("form", this.form as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FormDomainModel::class.java)) {
        result.putSerializable("form", this.form as Serializable)
      } else {
        throw UnsupportedOperationException(FormDomainModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  
  /**
   * Fields are compared with their own equals, so equality of this direction depends on how the
   * three domain models define it.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionFormsFragmentToFormResultDialogFragment) return false
    if (this.component != other.component) return false
    if (this.eventColors != other.eventColors) return false
    if (this.form != other.form) return false
    return true
  }
  
  public override fun hashCode(): Int {
    // Worked example: with component, eventColors and form hashing to 1, 2 and 3, the result is
    // (31 * 1 + 2) * 31 + 3 = 1026.
    var result = component.hashCode()
    result = 31 * result + eventColors.hashCode()
    result = 31 * result + form.hashCode()
    return result
  }
  
  public override fun toString(): String = buildString {
    append("ActionFormsFragmentToFormResultDialogFragment(")
    append("component=")
    append(component)
    append(", ")
    append("eventColors=")
    append(eventColors)
    append(", ")
    append("form=")
    append(form)
    append(")")
  }
}
