/*
 * Pairs a quiz with its QuizQuestionsWithAnswers bundle, and compares, hashes and prints both
 * parts so it can serve as a value object.
 */
package app.quiz2;

import com.quaderel.data.database.model.quiz.QuizDB;

import kotlin.jvm.internal.Intrinsics;

public final class QuizWithQuestions {
    public final QuizDB quiz;

    public final QuizQuestionsWithAnswers quizQuestionsWithAnswers;

    public QuizWithQuestions(QuizDB quiz, QuizQuestionsWithAnswers quizQuestionsWithAnswers) {
        this.quiz = quiz;
        this.quizQuestionsWithAnswers = quizQuestionsWithAnswers;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizWithQuestions)) {
            return false;
        }
        QuizWithQuestions quizWithQuestions = (QuizWithQuestions) obj;
        QuizDB otherQuiz = quizWithQuestions.quiz;
        if (!Intrinsics.areEqual(this.quiz, otherQuiz)) {
            return false;
        }
        // Delegates to QuizQuestionsWithAnswers.equals, so the nested question and answer lists
        // must match in order.
        if (!Intrinsics.areEqual(this.quizQuestionsWithAnswers, quizWithQuestions.quizQuestionsWithAnswers)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hash = this.quiz.hashCode() * 31;
        // Uses the same 31-multiplier scheme as the nested type: a quiz hash of 2 and a bundle
        // hash of 5 give 67.
        return this.quizQuestionsWithAnswers.hashCode() + hash;
    }

    public final String toString() {
        // The bundle is labelled quizQuestionsWithAnswersDB in the output and printed through its
        // own toString.
        StringBuilder sb = new StringBuilder("QuizWithQuestionsDB(quiz=").append(this.quiz).append(", quizQuestionsWithAnswersDB=");
        sb.append(this.quizQuestionsWithAnswers);
        sb.append(')');
        return sb.toString();
    }
}
