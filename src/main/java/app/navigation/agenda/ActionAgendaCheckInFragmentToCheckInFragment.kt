/*
 * Packages the arguments for the navigation action from the agenda check-in screen to the check-in
 * screen: getActionId names the action resource, and getArguments puts the AgendaSession source
 * into a new Bundle under the key "source".
 */
package app.navigation.agenda

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

data class ActionAgendaCheckInFragmentToCheckInFragment(
    val source: CheckInUserSourceDomainModel.AgendaSession
) : NavDirections {
    override fun getActionId(): Int = R.id.action_agendaCheckInFragment_to_checkInFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The check runs on the declared parent type CheckInUserSourceDomainModel, not on
            // AgendaSession, and Parcelable is tried before Serializable; a type with neither
            // makes every call throw.
            if (Parcelable::class.java.isAssignableFrom(CheckInUserSourceDomainModel::class.java)) {
                @Suppress("UNCHECKED_CAST", "USELESS_CAST")
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CheckInUserSourceDomainModel::class.java)) {
                @Suppress("UNCHECKED_CAST", "USELESS_CAST")
                result.putSerializable("source", this.source as Serializable)
            } else {
                throw UnsupportedOperationException(
                    CheckInUserSourceDomainModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
