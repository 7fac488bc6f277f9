/*
 * Turns a navigation bundle into QuizQuestionFragmentArgs in three steps: set the class loader,
 * require every key, then reject nulls for the two object arguments.
 */
package navargs

import android.os.Bundle
import com.quaderel.domain.component.model.ComponentDomainModel
import quizquestion.QuizQuestionFragmentArgs

/** Builds navigation arguments from the bundles their actions write. */
object NavArgsFactory {

    @JvmStatic
    fun createQuizQuestionFragmentArgs(bundle: Bundle): QuizQuestionFragmentArgs {
        // Needed before bundle.get, so the app's ComponentDomainModel class can be found when the
        // bundle is unmarshalled.
        bundle.classLoader = QuizQuestionFragmentArgs::class.java.classLoader
        // Stops at the first absent key in this order. A missing quiz_id or visible_results fails
        // here too, even though they are primitives.
        for (key in arrayOf("component", "quiz_id", "quiz_title", "visible_results")) {
            if (!bundle.containsKey(key)) {
                throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
            }
        }
        // A value of another type throws ClassCastException here, not IllegalArgumentException.
        val component = bundle.get("component") as ComponentDomainModel?
            ?: throw IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.")
        val quizTitle = bundle.getString("quiz_title")
            ?: throw IllegalArgumentException("Argument \"quiz_title\" is marked as non-null but was passed a null value.")
        return QuizQuestionFragmentArgs(component, bundle.getInt("quiz_id"), quizTitle, bundle.getBoolean("visible_results"))
    }
}
