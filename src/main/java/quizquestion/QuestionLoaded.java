/*
 * UI state carrying one loaded quiz question together with two integer counters, compared field by
 * field as a value.
 */
package quizquestion;

import app.quiz.QuizQuestionDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionLoaded extends QuizQuestionUIModel {
    public final int quizCount;
    public final int quizIndex;
    public final QuizQuestionDomainModel quizQuestion;

    public QuestionLoaded(QuizQuestionDomainModel quizQuestion, int quizIndex, int quizCount) {
        super();
        this.quizQuestion = quizQuestion;
        this.quizIndex = quizIndex;
        this.quizCount = quizCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuestionLoaded)) {
            return false;
        }
        QuestionLoaded questionLoaded = (QuestionLoaded) obj;
        // Fields are checked in the order question, index, count; the first mismatch returns
        // false.
        if (!Intrinsics.areEqual(this.quizQuestion, questionLoaded.quizQuestion)) {
            return false;
        }
        if (this.quizIndex != questionLoaded.quizIndex) {
            return false;
        }
        return this.quizCount == questionLoaded.quizCount;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination: for a question hash h, index 2 and count 5 it yields
        // (h*31+2)*31+5 = 961h+67. A null question would throw here.
        return (((this.quizQuestion.hashCode() * 31) + this.quizIndex) * 31) + this.quizCount;
    }

    @Override
    public final String toString() {
        return "QuestionLoaded(quizQuestion=" + this.quizQuestion + ", quizIndex=" + this.quizIndex + ", quizCount=" + this.quizCount + ')';
    }
}
