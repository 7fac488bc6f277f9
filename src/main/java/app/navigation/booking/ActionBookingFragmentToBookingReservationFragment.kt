/*
 * Carries the arguments for the action from the booking screen to the booking reservation screen.
 * getArguments stores the component under "component" as Parcelable or Serializable, chosen by a
 * runtime check on ComponentDomainModel, and then stores the deep link string.
 */
package app.navigation.booking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

data class ActionBookingFragmentToBookingReservationFragment(
    val component: ComponentDomainModel,
    val deepLink: String?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_bookingFragment_to_bookingReservationFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                @Suppress("UNCHECKED_CAST", "USELESS_CAST")
                result.putParcelable("component", this.component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                @Suppress("UNCHECKED_CAST", "USELESS_CAST")
                result.putSerializable("component", this.component as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ComponentDomainModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // deepLink may be null, and putString stores that null under "deep_link", so the key
            // is present even when there is no link.
            result.putString("deep_link", this.deepLink)
            return result
        }
}
