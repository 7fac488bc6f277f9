/*
 * Describes the navigation action from the quiz screen to the survey completion dialog. It carries
 * only the survey id and the event colours in its argument Bundle.
 */
package app.quiz.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

data class ActionQuizFragmentToSurveyCompletionDialog(
    val surveyId: Int,
    val eventColors: EventColorsDomainModel
) : NavDirections {
    override fun getActionId(): Int = R.id.action_quizFragment_to_surveyCompletionDialog

    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("survey_id", this.surveyId)
            // Stores the colours as Parcelable when the declared class allows it, else as
            // Serializable, and throws UnsupportedOperationException when it is neither.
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
