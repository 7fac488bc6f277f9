/*
 * Quiz action carrying the result of a successful submission. Equality, hashing and text form all
 * delegate to that result, so two successes with equal results count as the same action.
 */
package app.quiz.navigation;

import com.quaderel.domain.quiz.model.QuizResultDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class QuizSubmitSuccess extends QuizAction {

    public final QuizResultDomainModel quizResult;

    public QuizSubmitSuccess(QuizResultDomainModel quizResult) {
        // Rejecting null here lets hashCode call quizResult.hashCode() directly.
        Intrinsics.checkNotNullParameter(quizResult, "quizResult");
        this.quizResult = quizResult;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof QuizSubmitSuccess) {
                QuizSubmitSuccess other = (QuizSubmitSuccess) obj;
                // Intrinsics.areEqual falls back to the result's own equals, so this class is only
                // as value-based as the result model's equals.
                if (Intrinsics.areEqual(this.quizResult, other.quizResult)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        return this.quizResult.hashCode();
    }

    public String toString() {
        return "QuizSubmitSuccess(quizResult=" + this.quizResult + ")";
    }
}
