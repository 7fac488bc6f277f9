/*
 * Wraps a user request body as the single argument for opening the user actions dialog:
 * getArguments stores it under "domain_body" and getActionId supplies the navigation action.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.user.body.GetEventUserDomainBody
import com.quaderel.viamedica.R
import java.io.Serializable

data class ActionGlobalUserActionsDialogFragment(
    val domainBody: GetEventUserDomainBody
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_userActionsDialogFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The declared class decides the branch, so it is the same on every call; Parcelable
            // is tried before Serializable.
            if (Parcelable::class.java.isAssignableFrom(GetEventUserDomainBody::class.java)) {
                result.putParcelable("domain_body", this.domainBody as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GetEventUserDomainBody::class.java)
            ) {
                result.putSerializable("domain_body", this.domainBody)
            } else {
                // Thrown on every call if the body type implements neither interface.
                throw UnsupportedOperationException(
                    GetEventUserDomainBody::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            return result
        }
}
