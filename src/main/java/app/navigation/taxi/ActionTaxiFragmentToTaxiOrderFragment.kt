/*
 * A navigation action from the taxi screen to the taxi order screen. It packs a component and an
 * optional deep link into the Bundle.
 */
package app.navigation.taxi

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

data class ActionTaxiFragmentToTaxiOrderFragment(
    val component: ComponentDomainModel,
    val deepLink: String?,
) : NavDirections {
    override fun getActionId(): Int = R.id.action_taxiFragment_to_taxiOrderFragment
    override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable wins when the class implements both interfaces; otherwise Serializable is
            // used, and with neither the method throws.
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putParcelable("component", this.component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putSerializable("component", this.component as Serializable)
            } else {
                throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // deepLink may be null, and putString then stores a null value under deep_link rather
            // than leaving the key out.
            result.putString("deep_link", this.deepLink)
            return result
        }
}
