/*
 * Packages a component and an optional deep link as navigation arguments: navigation uses the
 * action id from getActionId and hands the Bundle from getArguments to the destination, which must
 * read the same keys.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

/**
 * Navigation directions to the bralavo screen with the component and an optional deep link.
 */
data class ActionGlobalBralavoFragment(
    val component: ComponentDomainModel,
    val deepLink: String?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_bralavoFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The test is on the declared class, not the instance, so each call takes the same
            // branch, and Parcelable wins when both interfaces apply.
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putParcelable("component", this.component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putSerializable("component", this.component as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // A null deep link is still written, as a null value under the key.
            result.putString("deep_link", this.deepLink)
            return result
        }
}
