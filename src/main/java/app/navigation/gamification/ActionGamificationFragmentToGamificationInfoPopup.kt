/*
 * Bundles the event's EventColorsDomainModel for the action that opens the gamification info
 * popup. The check in getArguments looks only at the declared class, so every call takes the same
 * branch for a given build. The popup must read the value under the event_colors key.
 */
package app.navigation.gamification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

data class ActionGamificationFragmentToGamificationInfoPopup(
    val eventColors: EventColorsDomainModel,
) : NavDirections {

    override fun getActionId(): Int = R.id.action_gamificationFragment_to_gamificationInfoPopup

    override fun getArguments(): Bundle {
        val result = Bundle()
        when {
            Parcelable::class.java.isAssignableFrom(
                EventColorsDomainModel::class.java
            ) -> {
                // The cast cannot fail here, because this branch is entered only when the class
                // itself is Parcelable.
                result.putParcelable("event_colors", this.eventColors as Parcelable)
            }

            Serializable::class.java.isAssignableFrom(
                EventColorsDomainModel::class.java
            ) -> {
                result.putSerializable("event_colors", this.eventColors as Serializable)
            }

            else -> {
                throw UnsupportedOperationException(EventColorsDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
        return result
    }
}
