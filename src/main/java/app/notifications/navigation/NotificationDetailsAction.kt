/*
 * Navigation directions from the notifications list to the details screen, carrying one
 * notification. The arguments bundle stores it under "notification" as a Parcelable or
 * Serializable, depending on which interface the model class implements. Equality and hashing
 * depend only on that notification.
 */
package app.notifications.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.notifications.NotificationDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

class NotificationDetailsAction(val notification: NotificationDomainModel) :
    NavDirections {

    override fun getActionId(): Int =
        R.id.action_notificationsFragment_to_notificationDetailsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs on the class, not the instance. Parcelable is preferred, and a model
        // implementing neither makes getArguments throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(NotificationDomainModel::class.java)) {
            result.putParcelable("notification", this.notification as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NotificationDomainModel::class.java)) {
            result.putSerializable("notification", this.notification as Serializable)
        } else {
            throw UnsupportedOperationException(
                NotificationDomainModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * Two actions are equal when their notifications are equal, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationDetailsAction) return false
        if (notification != other.notification) return false
        return true
    }

    override fun hashCode(): Int {
        return notification.hashCode()
    }

    override fun toString(): String {
        return "ActionNotificationsFragmentToNotificationDetailsFragment(notification=$notification)"
    }
}
