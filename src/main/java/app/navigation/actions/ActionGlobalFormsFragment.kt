/*
 * Hands a component and an optional deep link to the forms destination: navigation pairs the
 * action id from getActionId with the Bundle from getArguments, whose "component" and "deep_link"
 * keys the destination must read.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

data class ActionGlobalFormsFragment(
    val component: ComponentDomainModel,
    val deepLink: String?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_formsFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // Because the check uses the declared class, every call picks the same branch, and
            // Parcelable is preferred when both apply.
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
