/*
 * Describes the navigation action from the moderator screen to an exhibitor moderator screen. It
 * packs the component, the exhibitor id and the optional deep link into a Bundle under fixed
 * string keys.
 */
package app.navigation.moderator

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

data class ActionModeratorFragmentToExhibitorModeratorFragment(
    val component: ComponentDomainModel,
    val exhibitorId: Int,
    val deepLink: String?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_moderatorFragment_to_exhibitorModeratorFragment

    @Suppress("CHANGE_TYPE_ARGUMENTS_TO_REIFIED")
    override fun getArguments(): Bundle {
            val bundle = Bundle()
            // Parcelable wins over Serializable when the class implements both. If it implements
            // neither, every call throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                bundle.putParcelable("component", component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                bundle.putSerializable("component", component as Serializable)
            } else {
                throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null deepLink is still written, so the key is present in the bundle with a null
            // value rather than missing.
            bundle.putString("deep_link", this.deepLink)
            bundle.putInt("exhibitor_id", this.exhibitorId)
            return bundle
        }
}
