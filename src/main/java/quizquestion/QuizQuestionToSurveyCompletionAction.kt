/*
 * Navigation action from the quiz question screen to the survey completion dialog. getActionId
 * supplies the action resource, and getArguments writes the survey id under "survey_id" and the
 * event colors under "event_colors". The colors go as Parcelable if their class implements it,
 * otherwise as Serializable, otherwise an UnsupportedOperationException is thrown. equals and
 * hashCode use both properties, so equal values give equal hashes.
 */
package quizquestion

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

class QuizQuestionToSurveyCompletionAction(
    val surveyId: Int,
    val eventColors: EventColorsDomainModel
) : NavDirections {

    override fun getActionId(): Int = R.id.action_quizQuestionFragment_to_surveyCompletionDialog

    override fun getArguments(): Bundle {
            val bundle = Bundle()
            bundle.putInt("survey_id", this.surveyId)
            // Only the declared class is tested, so the branch is the same for every instance, and
            // Parcelable wins if both interfaces are implemented.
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
        if (other !is QuizQuestionToSurveyCompletionAction) return false
        return this.surveyId == other.surveyId
                && this.eventColors == other.eventColors
    }

    override fun hashCode(): Int {
        var result = this.surveyId
        // Example: surveyId 3 and a colors hash of 10 give 31*3+10 = 103.
        result = 31 * result + this.eventColors.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder("ActionQuizQuestionFragmentToSurveyCompletionDialog(surveyId=")
            .append(this.surveyId)
            .append(", eventColors=")
            .append(this.eventColors)
            .append(')')
            .toString()
    }
    // endregion
}
