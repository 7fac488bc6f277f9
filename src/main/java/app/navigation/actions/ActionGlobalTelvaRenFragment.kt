/*
 * Supplies the global TelvaRen action id and a Bundle holding one "component" entry. With no deep
 * link field, its equality, hash and text form depend on the component alone, so two instances
 * wrapping equal components are interchangeable.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

/**
 * Navigation arguments for the TelvaRenFragment destination, carrying only the component.
 */
public class ActionGlobalTelvaRenFragment(
    public val component: ComponentDomainModel
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_telvaRenFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The declared class ComponentDomainModel is tested, not the passed object, so the
            // branch is the same on every call. Parcelable is tried first.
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
        // Requiring an identical runtime class means a subclass instance is never equal.
        if (other == null || other::class.java != this::class.java) return false

        other as ActionGlobalTelvaRenFragment

        if (this.component != other.component) return false

        return true
    }

    public override fun hashCode(): Int {
        // The hash is just the component's hash, which is consistent with equals comparing only
        // component.
        var result = component.hashCode()
        return result
    }

    public override fun toString(): String =
            "ActionGlobalTelvaRenFragment(component=${component})"
}
