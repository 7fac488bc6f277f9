/*
 * Builds the navigation direction from the tormeTor screen to the forms list screen, carrying one
 * required argument under the "component" key. Equality, hashing and the string form all rest on
 * that component alone.
 */
package app.navigation.tormetor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

class TormeTorToTormeTorFormsAction(
    val component: ComponentDomainModel
) : NavDirections {
    override fun getActionId(): Int = R.id.action_tormeTorFragment_to_tormeTorFormsListFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is TormeTorToTormeTorFormsAction) {
            return false
        }
        if (this.component != other.component) return false
        return true
    }


    override fun getArguments(): Bundle {
            val result = Bundle()
            // The branch depends on ComponentDomainModel's declared class, not on the runtime
            // object, so every call resolves the same way. If the class implements neither
            // interface, each call to getArguments throws.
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
        // With a single field, the hash is the component's own hash, which stays consistent with
        // equals.
        return component.hashCode()
    }

    override fun toString(): String {
        return "ActionTormeTorFragmentToTormeTorFormsListFragment(component=" + component + ")"
    }
}
