/*
 * Rebuilds the survey completion popup's arguments: fromBundle sets the class loader, requires
 * survey_id and null-checks event_colors.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.event.model.EventColorsDomainModel

/** The survey completion popup's arguments, under the keys its navigation actions write. */
data class SurveyCompletionDialogArgs(
    val surveyId: Int,
    val eventColors: EventColorsDomainModel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SurveyCompletionDialogArgs {
            // Set before bundle.get, so the app's EventColorsDomainModel class loads.
            bundle.classLoader = SurveyCompletionDialogArgs::class.java.classLoader
            if (!bundle.containsKey("survey_id")) {
                throw IllegalArgumentException("Required argument \"survey_id\" is missing and does not have an android:defaultValue")
            }
            // An absent event_colors key also gives null here and is reported as a null value. A
            // value of another type throws ClassCastException instead.
            val eventColors = bundle.get("event_colors") as EventColorsDomainModel?
                ?: throw IllegalArgumentException("Argument \"event_colors\" is marked as non-null but was passed a null value.")
            return SurveyCompletionDialogArgs(bundle.getInt("survey_id"), eventColors)
        }
    }
}
