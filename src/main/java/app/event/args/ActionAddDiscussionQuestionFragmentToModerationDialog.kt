/*
 * Packs a session id and event colours into the Bundle of a navigation action from the discussion
 * question screen to its moderation dialog. getArguments stores them under "session_id" and
 * "event_colors", and equals and hashCode compare both fields, so two instances with equal values
 * count as the same action.
 */
package app.event.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

class ActionAddDiscussionQuestionFragmentToModerationDialog(
    val sessionId: Int,
    val eventColors: EventColorsDomainModel,
) : NavDirections {
    override fun getArguments(): Bundle {
            val __result = Bundle()
            __result.putInt("session_id", this.sessionId)
            // The check is made on the declared class, not on the instance, so the same branch is
            // taken on every call; a model that is neither Parcelable nor Serializable makes every
            // getArguments call throw UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                __result.putParcelable("event_colors", this.eventColors as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                __result.putSerializable("event_colors", this.eventColors as Serializable)
            } else {
                throw UnsupportedOperationException(EventColorsDomainModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return __result
    }
    override fun getActionId(): Int =
            R.id.action_addDiscussionQuestionFragment_to_addDiscussionQuestionModerationDialog
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionAddDiscussionQuestionFragmentToModerationDialog) return false
        if (this.sessionId != other.sessionId) return false
        if (this.eventColors != other.eventColors) return false
        return true
    }
    override fun hashCode(): Int {
        var result = this.sessionId
        // Example: sessionId 7 gives 31 * 7 = 217 plus the colours' hash.
        result = 31 * result + this.eventColors.hashCode()
        return result
    }
    override fun toString(): String =
            "ActionAddDiscussionQuestionFragmentToAddDiscussionQuestionModerationDialog(sessionId=${this.sessionId},"+
            " eventColors=${this.eventColors})"
}
