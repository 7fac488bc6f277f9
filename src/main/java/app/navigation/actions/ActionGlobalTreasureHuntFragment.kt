/*
 * Passes a component and an optional deep link to the treasure hunt destination: navigation takes
 * the action id from getActionId and the argument Bundle built by getArguments.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

data class ActionGlobalTreasureHuntFragment(
    val component: ComponentDomainModel,
    val deepLink: String?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_treasureHuntFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The interface test reads the declared class, so it never varies between calls;
            // Parcelable is chosen first when the class has both.
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putParcelable("component", this.component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putSerializable("component", this.component)
            } else {
                throw UnsupportedOperationException(
                    ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            result.putString("deep_link", this.deepLink)
            return result
        }
}
