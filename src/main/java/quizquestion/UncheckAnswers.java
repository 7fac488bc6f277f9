/*
 * UI state listing the quiz answers whose selection should be cleared, compared as a value by its
 * list.
 */
package quizquestion;

import java.util.ArrayList;
import java.util.List;

import app.quiz.QuizAnswerDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class UncheckAnswers extends QuizQuestionUIModel {
    public final List<QuizAnswerDomainModel> answersToUncheck;

    public UncheckAnswers(ArrayList<QuizAnswerDomainModel> list) {
        super();
        // The caller's list is stored without copying, so later changes to it show through this
        // state.
        this.answersToUncheck = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UncheckAnswers)) {
            return false;
        }
        // List equality goes element by element in order, so the same answers in another order are
        // not equal.
        return Intrinsics.areEqual(this.answersToUncheck, ((UncheckAnswers) obj).answersToUncheck);
    }

    @Override
    public final int hashCode() {
        return this.answersToUncheck.hashCode();
    }

    @Override
    public final String toString() {
        return "UncheckAnswers(answersToUncheck=" + this.answersToUncheck + ')';
    }
}
