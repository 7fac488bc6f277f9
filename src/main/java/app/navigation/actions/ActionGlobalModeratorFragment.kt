/*
 * Describes the global navigation action to the moderator screen. It holds a component and an
 * optional deep link, and getArguments stores them under "component" and "deep_link". Equality and
 * hashing use both fields, so directions with the same arguments compare equal.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

class ActionGlobalModeratorFragment(
    val component: ComponentDomainModel,
    val deepLink: String?,
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_moderatorFragment
    override fun getArguments(): Bundle {
            val result = Bundle()
            // The Parcelable-or-Serializable choice is made from the declared ComponentDomainModel
            // type. When the type implements neither, each getArguments call throws.
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putParcelable("component", this.component as Parcelable)
                
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java))
            {
                result.putSerializable("component", this.component as Serializable)
                
            } else {
                throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            
            // The deep link is written even when null, so the key is always present in the Bundle.
            result.putString("deep_link", this.deepLink)
            
            return result
        }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionGlobalModeratorFragment) return false
        
        if (component != other.component) return false
        if (deepLink != other.deepLink) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        var result = component.hashCode()
        // A null deep link adds 0. For example, a component hash of 7 gives 217.
        result = 31 * result + (deepLink?.hashCode() ?: 0)
        return result
    }
    
    override fun toString(): String {
        return "ActionGlobalModeratorFragment(component=$component, deepLink=$deepLink)"
    }
}
