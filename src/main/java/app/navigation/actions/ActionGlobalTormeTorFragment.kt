/*
 * Describes the global navigation action to the TormeTor screen. It holds a required component, an
 * optional deep link, and an optional user and domain body. getArguments packs them under
 * "component", "deep_link", "user" and "domain_body". Unlike the component, the user and domain
 * body have no failing branch. equals and hashCode include all four fields.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.user.body.GetEventUserDomainBody
import com.quaderel.viamedica.R
import java.io.Serializable

class ActionGlobalTormeTorFragment(
    val component: ComponentDomainModel,
    val deepLink: String?,
    val user: UserDomainModel?,
    val domainBody: GetEventUserDomainBody?,
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_tormeTorFragment
    override fun getArguments(): Bundle {
            val result = Bundle()
            // The component is required to be Parcelable or Serializable; otherwise getArguments
            // throws before any other key is written.
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putParcelable("component", this.component as Parcelable)
                
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java))
            {
                result.putSerializable("component", this.component as Serializable)
                
            } else {
                throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            
            result.putString("deep_link", this.deepLink)
            
            // The casts are to nullable types, so a null user is stored under "user" as null. If
            // UserDomainModel's class were neither Parcelable nor Serializable, the key would be
            // omitted silently instead of throwing.
            if (Parcelable::class.java.isAssignableFrom(UserDomainModel::class.java)) {
                result.putParcelable("user", this.user as Parcelable?)
                
            } else if (Serializable::class.java.isAssignableFrom(UserDomainModel::class.java)) {
                result.putSerializable("user", this.user as Serializable?)
                
            }
            
            // The domain body follows the same rule as the user: null is stored as null, and a
            // type matching neither interface leaves the key out.
            if (Parcelable::class.java.isAssignableFrom(GetEventUserDomainBody::class.java)) {
                result.putParcelable("domain_body", this.domainBody as Parcelable?)
                
            } else if (Serializable::class.java.isAssignableFrom(GetEventUserDomainBody::class.java))
            {
                result.putSerializable("domain_body", this.domainBody as Serializable?)
                
            }
            
            return result
        }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionGlobalTormeTorFragment) return false
        
        if (component != other.component) return false
        if (deepLink != other.deepLink) return false
        // Nullable fields compare with ==, so two nulls are equal and a null never equals a
        // non-null.
        if (user != other.user) return false
        if (domainBody != other.domainBody) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        var result = component.hashCode()
        result = 31 * result + (deepLink?.hashCode() ?: 0)
        result = 31 * result + (this.user?.hashCode() ?: 0)
        // Each null field contributes 0. For example, a component hash of 1 with every other field
        // null gives ((31 * 1) * 31) * 31 = 29791.
        result = 31 * result + (this.domainBody?.hashCode() ?: 0)
        return result
    }
    
    override fun toString(): String {
        return "ActionGlobalTormeTorFragment(component=$component, deepLink=$deepLink, user=$user, domainBody=$domainBody)"
    }
}
