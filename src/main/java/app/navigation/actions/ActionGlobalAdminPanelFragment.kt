/*
 * Describes the global navigation action to the admin panel. It carries a component and an
 * optional deep link, and getArguments packs them into a Bundle under "component" and "deep_link"
 * for the Navigation library. equals and hashCode compare both fields, so two directions with
 * equal arguments are interchangeable as keys.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

class ActionGlobalAdminPanelFragment(
    val component: ComponentDomainModel,
    val deepLink: String?,
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_adminPanelFragment
    override fun getArguments(): Bundle {
            val result = Bundle()
            // The check tests the declared class ComponentDomainModel, not the runtime object.
            // Parcelable wins over Serializable, and if neither applies every call throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putParcelable("component", this.component as Parcelable)
                
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java))
            {
                result.putSerializable("component", this.component as Serializable)
                
            } else {
                throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            
            // A null deep link is stored under the key as null rather than omitted.
            result.putString("deep_link", this.deepLink)
            
            return result
        }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionGlobalAdminPanelFragment) return false
        
        if (component != other.component) return false
        if (deepLink != other.deepLink) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        var result = component.hashCode()
        // This uses the usual 31-multiplier combination, with a null deep link contributing 0. For
        // example, a component hash of 5 and a null link give 155.
        result = 31 * result + (deepLink?.hashCode() ?: 0)
        return result
    }
    
    override fun toString(): String {
        return "ActionGlobalAdminPanelFragment(component=$component, deepLink=$deepLink)"
    }
}
