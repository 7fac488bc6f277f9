/*
 * Packs arguments the same way as the info popup action, but for the action to the QR popup, using
 * the same event_colors key. Because it is a data class, two instances with equal colors are
 * equal, and each getArguments call builds a new Bundle.
 */
package app.navigation.gamification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

data class ActionGamificationFragmentToGamificationQrPopup(
    val eventColors: EventColorsDomainModel,
) : NavDirections {

    override fun getActionId(): Int = R.id.action_gamificationFragment_to_gamificationQrPopup

    override fun getArguments(): Bundle {
        val result = Bundle()
        when {
            Parcelable::class.java.isAssignableFrom(
                EventColorsDomainModel::class.java
            ) -> {
                result.putParcelable("event_colors", this.eventColors as Parcelable)
            }

            Serializable::class.java.isAssignableFrom(
                EventColorsDomainModel::class.java
            ) -> {
                // Used only when the class is Serializable but not Parcelable. The value goes
                // under the same key in either branch, so the reader does not need to know which
                // branch ran.
                result.putSerializable("event_colors", this.eventColors as Serializable)
            }

            else -> {
                throw UnsupportedOperationException(EventColorsDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
        return result
    }
}
