/*
 * UI state reporting a successful quiz submission, carrying the returned result model and compared
 * by that model's equality.
 */
package quizquestion;

import com.quaderel.domain.quiz.model.QuizResultDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class QuizSubmitSuccess extends QuizQuestionUIModel {
    public final QuizResultDomainModel quizResult;

    public QuizSubmitSuccess(QuizResultDomainModel quizResult) {
        super();
        this.quizResult = quizResult;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizSubmitSuccess)) {
            return false;
        }
        return Intrinsics.areEqual(this.quizResult, ((QuizSubmitSuccess) obj).quizResult);
    }

    @Override
    public final int hashCode() {
        // Hashing needs a non-null result; equals handles null through Intrinsics.areEqual, so two
        // states with null results are equal.
        return this.quizResult.hashCode();
    }

    @Override
    public final String toString() {
        return "QuizSubmitSuccess(quizResult=" + this.quizResult + ')';
    }
}
