/*
 * Describes the navigation action from the quiz screen to the quiz completion dialog. It packs the
 * quiz id, the quiz result and the event colours into a Bundle under fixed string keys.
 */
package app.quiz.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

data class ActionQuizFragmentToQuizCompletionDialog(
    val quizId: Int,
    val quizResult: QuizResultDomainModel,
    val eventColors: EventColorsDomainModel
) : NavDirections {
    /**
     * Resolves to the action's id in the app's R class, and the navigation controller looks up the
     * destination by that id.
     */
    override fun getActionId(): Int = R.id.action_quizFragment_to_quizCompletionDialog

    /**
     * Each model goes in as Parcelable if its class implements that interface, otherwise as
     * Serializable. The check looks at the declared class, not the instance, so the same branch
     * runs on every call. A class with neither interface makes every call throw
     * UnsupportedOperationException.
     */
    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("quiz_id", this.quizId)
            if (Parcelable::class.java.isAssignableFrom(QuizResultDomainModel::class.java)) {
                result.putParcelable("quiz_result", this.quizResult as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(QuizResultDomainModel::class.java)) {
                result.putSerializable("quiz_result", this.quizResult as Serializable)
            } else {
                throw UnsupportedOperationException(QuizResultDomainModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                result.putParcelable("event_colors", this.eventColors as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                result.putSerializable("event_colors", this.eventColors as Serializable)
            } else {
                throw UnsupportedOperationException(EventColorsDomainModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
