/*
 * Carries a CheckInUserSourceDomainModel as the single argument of the action from the admin panel
 * to the check-in screen. getArguments decides how to store it by asking, at run time, which
 * interface the model class implements, and the destination must read it under the source key.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

data class ActionAdminPanelFragmentToCheckInFragment(
    val source: CheckInUserSourceDomainModel,
) : NavDirections {

    override fun getActionId(): Int = R.id.action_adminPanelFragment_to_checkInFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        when {
            Parcelable::class.java.isAssignableFrom(
                CheckInUserSourceDomainModel::class.java
            ) -> {
                result.putParcelable("source", this.source as Parcelable)
            }

            Serializable::class.java.isAssignableFrom(
                CheckInUserSourceDomainModel::class.java
            ) -> {
                result.putSerializable("source", this.source as Serializable)
            }

            else -> {
                // Reached only when the class implements neither interface. The throw happens on
                // each getArguments call, not when the object is built.
                throw UnsupportedOperationException(CheckInUserSourceDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
        return result
    }
}
