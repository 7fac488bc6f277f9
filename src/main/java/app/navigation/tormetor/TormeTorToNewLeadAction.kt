/*
 * Carries the arguments for the navigation action from the tormeTor screen to the new-lead screen.
 * component is required, while user, lead and domainBody may be null. getArguments stores each
 * field under its own key ("component", "user", "lead", "domain_body") as a Parcelable or
 * Serializable, chosen by the declared model class. equals, hashCode and toString all cover the
 * four fields, so two actions with equal fields are interchangeable.
 */
package app.navigation.tormetor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.tormetor.model.TormeTorDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.user.body.GetEventUserDomainBody
import com.quaderel.viamedica.R
import java.io.Serializable

class TormeTorToNewLeadAction(
    val component: ComponentDomainModel,
    val user: UserDomainModel?,
    val lead: TormeTorDomainModel?,
    val domainBody: GetEventUserDomainBody?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_tormeTorFragment_to_newLeadFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is TormeTorToNewLeadAction) {
            return false
        }
        if (this.component != other.component) return false
        if (this.user != other.user) return false
        if (this.lead != other.lead) return false
        if (this.domainBody != other.domainBody) return false
        return true
    }

    override fun getArguments(): Bundle {
            val result = Bundle()
            // Only the required component throws when its class is neither Parcelable nor
            // Serializable. The three nullable fields below have no else branch, so such a field
            // is left out of the Bundle without any error.
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putParcelable("component", this.component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putSerializable("component", this.component as Serializable)
            } else {
                throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(UserDomainModel::class.java)) {
                // A null user is still written under its key, so the Bundle holds the "user" key
                // with a null value instead of lacking the key.
                result.putParcelable("user", this.user as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UserDomainModel::class.java)) {
                result.putSerializable("user", this.user as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(TormeTorDomainModel::class.java)) {
                result.putParcelable("lead", this.lead as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TormeTorDomainModel::class.java)) {
                result.putSerializable("lead", this.lead as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(GetEventUserDomainBody::class.java)) {
                result.putParcelable("domain_body", this.domainBody as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(GetEventUserDomainBody::class.java)) {
                result.putSerializable("domain_body", this.domainBody as Serializable?)
            }
            return result
        }

    override fun hashCode(): Int {
        var result = component.hashCode()
        // A null field adds 0, so the running value is only multiplied. With user, lead and
        // domainBody all null, the result is component.hashCode() × 31 × 31 × 31, which is
        // component.hashCode() × 29791.
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + (lead?.hashCode() ?: 0)
        result = 31 * result + (domainBody?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionTormeTorFragmentToNewLeadFragment(component=" + component + ", user=" + user + ", lead=" + lead + ", domainBody=" + domainBody + ")"
    }
}
