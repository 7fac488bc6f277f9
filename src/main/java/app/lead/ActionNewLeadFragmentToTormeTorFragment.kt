/*
 * Navigation directions that pair the newLeadFragment-to-tormeTorFragment action id with its
 * arguments. getArguments builds a fresh Bundle on each call. It stores each model under a fixed
 * key as Parcelable or Serializable, depending on which interface its class implements, next to
 * the deep link string and the pop_root_view flag.
 */
package app.lead

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.user.body.GetEventUserDomainBody
import com.quaderel.viamedica.R
import java.io.Serializable

data class ActionNewLeadFragmentToTormeTorFragment(
    val component: ComponentDomainModel,
    val user: UserDomainModel?,
    val deepLink: String?,
    val domainBody: GetEventUserDomainBody?,
    val popRootView: Boolean
) : NavDirections {
    override fun getActionId(): Int = R.id.action_newLeadFragment_to_tormeTorFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The check looks at the declared class, not the runtime value, and Parcelable takes
            // precedence when a class implements both interfaces.
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putParcelable("component", component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putSerializable("component", component as Serializable)
            } else {
                // component is required, so a model class that implements neither interface fails
                // here.
                throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Unlike component, a user or domainBody class that implements neither interface is
            // silently left out of the bundle, while a null value is stored as null under its key.
            if (Parcelable::class.java.isAssignableFrom(UserDomainModel::class.java)) {
                result.putParcelable("user", user as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UserDomainModel::class.java)) {
                result.putSerializable("user", user as Serializable?)
            }
            result.putString("deep_link", deepLink)
            if (Parcelable::class.java.isAssignableFrom(GetEventUserDomainBody::class.java)) {
                result.putParcelable("domain_body", domainBody as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(GetEventUserDomainBody::class.java)) {
                result.putSerializable("domain_body", domainBody as Serializable?)
            }
            result.putBoolean("pop_root_view", popRootView)
            return result
        }
}
