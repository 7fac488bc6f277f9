/*
 * Rebuilds the quiz completion popup's arguments from a bundle. fromBundle sets the class loader,
 * requires quiz_id, then reads and null-checks the two object arguments.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.quiz.model.QuizResultDomainModel

/** The quiz completion popup's arguments, under the keys its navigation actions write. */
data class QuizCompletionDialogArgs(
    val quizId: Int,
    val quizResult: QuizResultDomainModel,
    val eventColors: EventColorsDomainModel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuizCompletionDialogArgs {
            // Set first, so bundle.get can load the app's QuizResultDomainModel and
            // EventColorsDomainModel classes.
            bundle.classLoader = QuizCompletionDialogArgs::class.java.classLoader
            // Only quiz_id is checked for presence. An absent quiz_result or event_colors makes
            // bundle.get return null, so it is reported by the non-null message below rather than
            // as missing.
            if (!bundle.containsKey("quiz_id")) {
                throw IllegalArgumentException("Required argument \"quiz_id\" is missing and does not have an android:defaultValue")
            }
            val quizResult = bundle.get("quiz_result") as QuizResultDomainModel?
                ?: throw IllegalArgumentException("Argument \"quiz_result\" is marked as non-null but was passed a null value.")
            val eventColors = bundle.get("event_colors") as EventColorsDomainModel?
                ?: throw IllegalArgumentException("Argument \"event_colors\" is marked as non-null but was passed a null value.")
            return QuizCompletionDialogArgs(bundle.getInt("quiz_id"), quizResult, eventColors)
        }
    }
}
