/*
 * Describes one navigation, for the Android Navigation component, from the quiz question screen to
 * the quiz completion dialog. getActionId names the action resource. getArguments packs the quiz
 * id, the quiz result and the event colors into a Bundle under fixed keys. Each model is written
 * as Parcelable or as Serializable, depending on which interface its class implements, and equals,
 * hashCode and toString work over the same three constructor properties.
 */
package quizquestion

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

class QuizQuestionToQuizCompletionAction(
    val quizId: Int,
    val quizResult: QuizResultDomainModel,
    val eventColors: EventColorsDomainModel
) : NavDirections {

    override fun getActionId(): Int = R.id.action_quizQuestionFragment_to_quizCompletionDialog

    override fun getArguments(): Bundle {
            val bundle = Bundle()
            bundle.putInt("quiz_id", this.quizId)
            // The test is on the declared class, not on the instance, so every call takes the same
            // branch. Parcelable is checked first, so a model that implements both interfaces is
            // stored with putParcelable.
            if (Parcelable::class.java.isAssignableFrom(QuizResultDomainModel::class.java)) {
                bundle.putParcelable("quiz_result", this.quizResult as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(QuizResultDomainModel::class.java)) {
                    // This is thrown from getArguments, not from the constructor, so an
                    // unsupported model fails only once the arguments are requested.
                    throw UnsupportedOperationException("${QuizResultDomainModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.putSerializable("quiz_result", this.quizResult as Serializable)
            }
            if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                bundle.putParcelable("event_colors", this.eventColors as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                    throw UnsupportedOperationException("${EventColorsDomainModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.putSerializable("event_colors", this.eventColors as Serializable)
            }
            return bundle
        }

    // region Any
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuizQuestionToQuizCompletionAction) return false
        return this.quizId == other.quizId
                && this.quizResult == other.quizResult
                && this.eventColors == other.eventColors
    }

    override fun hashCode(): Int {
        var result = this.quizId
        // Example: quizId 2 with property hashes 5 and 7 gives 31*2+5 = 67, then 31*67+7 = 2084.
        // Equal actions always hash alike, because equals compares the same three values.
        result = 31 * result + this.quizResult.hashCode()
        result = 31 * result + this.eventColors.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder("ActionQuizQuestionFragmentToQuizCompletionDialog(quizId=")
            .append(this.quizId)
            .append(", quizResult=")
            .append(this.quizResult)
            .append(", eventColors=")
            .append(this.eventColors)
            .append(')')
            .toString()
    }
    // endregion
}
