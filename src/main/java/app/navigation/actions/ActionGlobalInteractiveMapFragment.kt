/*
 * Carries a component and an optional deep link to the interactive map screen as a NavDirections
 * object; navigation takes the action id from getActionId and the destination arguments from
 * getArguments.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

data class ActionGlobalInteractiveMapFragment(

    val component: ComponentDomainModel,

    val deepLink: String?

) : NavDirections {

    override fun getArguments(): Bundle {

        val result = Bundle()
        // Parcelable is tried before Serializable, and since the test is on ComponentDomainModel's
        // class rather than on this.component, the chosen branch never varies between instances.
        if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
            result.putParcelable("component", this.component as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
            result.putSerializable("component", this.component as Serializable)
        } else {
            throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("deep_link", this.deepLink)
        return result
    }

    override fun getActionId(): Int {

        return R.id.action_global_interactiveMapFragment
    }
}
