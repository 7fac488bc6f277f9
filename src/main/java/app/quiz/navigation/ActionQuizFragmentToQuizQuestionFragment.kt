/*
 * Describes the navigation action from the quiz screen to a quiz question screen. It bundles the
 * component, the quiz id, the title and the results-visibility flag under fixed string keys.
 */
package app.quiz.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

data class ActionQuizFragmentToQuizQuestionFragment(
    val component: ComponentDomainModel,
    val quizId: Int,
    val quizTitle: String,
    val visibleResults: Boolean
) : NavDirections {
    override fun getActionId(): Int = R.id.action_quizFragment_to_quizQuestionFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // Picks Parcelable over Serializable by the declared class of ComponentDomainModel, so
            // a model with neither interface fails on every call, not just for some instances.
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putParcelable("component", this.component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putSerializable("component", this.component as Serializable)
            } else {
                throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Primitive and String arguments need no type check and are stored directly.
            result.putInt("quiz_id", this.quizId)
            result.putString("quiz_title", this.quizTitle)
            result.putBoolean("visible_results", this.visibleResults)
            return result
        }
}
