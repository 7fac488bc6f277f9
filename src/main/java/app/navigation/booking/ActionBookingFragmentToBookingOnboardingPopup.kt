/*
 * Bundles the arguments for the action from the booking screen to the booking onboarding popup.
 * Each call to getArguments builds a new Bundle from the three constructor values. The component
 * id is stored as an Int, and the booking info and event colors are each stored as Parcelable or
 * Serializable, chosen by a runtime check of their type.
 */
package app.navigation.booking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

data class ActionBookingFragmentToBookingOnboardingPopup(
    val componentId: Int,
    val componentInfo: ComponentInfoDomainModel.Booking,
    val eventColors: EventColorsDomainModel
) : NavDirections {
    override fun getActionId(): Int = R.id.action_bookingFragment_to_bookingOnboardingPopup

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The Int is stored directly under "component_id", since a primitive needs no type
            // check.
            result.putInt("component_id", this.componentId)
            // Parcelable is tried first. If ComponentInfoDomainModel.Booking implements neither
            // interface, the method throws after "component_id" is already set, so no Bundle is
            // returned.
            if (Parcelable::class.java.isAssignableFrom(ComponentInfoDomainModel.Booking::class.java)) {
                @Suppress("UNCHECKED_CAST", "USELESS_CAST")
                result.putParcelable("component_info", this.componentInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentInfoDomainModel.Booking::class.java)) {
                @Suppress("UNCHECKED_CAST", "USELESS_CAST")
                result.putSerializable("component_info", this.componentInfo as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ComponentInfoDomainModel.Booking::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The same choice applies to EventColorsDomainModel under "event_colors".
            if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                @Suppress("UNCHECKED_CAST", "USELESS_CAST")
                result.putParcelable("event_colors", this.eventColors as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                @Suppress("UNCHECKED_CAST", "USELESS_CAST")
                result.putSerializable("event_colors", this.eventColors as Serializable)
            } else {
                throw UnsupportedOperationException(
                    EventColorsDomainModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
