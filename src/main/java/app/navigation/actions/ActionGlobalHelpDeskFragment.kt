/*
 * Describes one navigation action toward the help desk screen, carrying a component and an
 * optional deep link; navigating with it reads the action from getActionId and the arguments
 * Bundle from getArguments.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

data class ActionGlobalHelpDeskFragment(

    val component: ComponentDomainModel,

    val deepLink: String?

) : NavDirections {

    override fun getArguments(): Bundle {

        val result = Bundle()
        // The check tests the declared class, not the object, so every instance takes the same
        // branch, and Parcelable wins when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
            result.putParcelable("component", this.component as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
            result.putSerializable("component", this.component as Serializable)
        } else {
            throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Bundle.putString accepts null, so a missing deep link is still written under
        // "deep_link", as a null value.
        result.putString("deep_link", this.deepLink)
        return result
    }

    override fun getActionId(): Int {

        return R.id.action_global_helpDeskFragment
    }
}
