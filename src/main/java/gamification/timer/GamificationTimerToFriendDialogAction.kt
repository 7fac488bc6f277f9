/*
 * Describes the navigation from the gamification timer screen to the friend dialog, carrying event
 * colors, a user and a friend flag. getArguments packs these into a Bundle under the keys
 * event_colors, user and is_friend. getActionId supplies the navigation action id that pairs with
 * that Bundle.
 */
package gamification.timer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

data class GamificationTimerToFriendDialogAction(
    val eventColors: EventColorsDomainModel,
    val user: UserDomainModel,
    val isFriend: Boolean = false
) : NavDirections {

    override fun getArguments(): Bundle {
            val result = Bundle()
            // Each model is stored as Parcelable if its class implements Parcelable, otherwise as
            // Serializable. The check is on the declared class, so every call takes the same
            // branch.
            if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                result.putParcelable("event_colors", this.eventColors as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                    // A class that is neither fails here, when the Bundle is built, not when the
                    // action object is created.
                    throw java.lang.UnsupportedOperationException(
                        "${EventColorsDomainModel::class.java.name} " +
                                "must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("event_colors", this.eventColors as Serializable)
            }
            if (Parcelable::class.java.isAssignableFrom(UserDomainModel::class.java)) {
                result.putParcelable("user", this.user as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(UserDomainModel::class.java)) {
                    throw java.lang.UnsupportedOperationException(
                        "${UserDomainModel::class.java.name} must implement " +
                                "Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("user", this.user as Serializable)
            }
            // isFriend is false unless the caller sets it.
            result.putBoolean("is_friend", this.isFriend)
            return result
        }

    override fun getActionId(): Int = R.id.action_gamificationTimerFragment_to_gamificationFriendDialogFragment

    /**
     * Uses the action's full route name instead of the class name, so logs show both ends of the
     * navigation.
     */
    override fun toString(): String =
        "ActionGamificationTimerFragmentToGamificationFriendDialogFragment(eventColors=$eventColors, user=$user, isFriend=$isFriend)"

}
