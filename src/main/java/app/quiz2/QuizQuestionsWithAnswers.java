/*
 * Pairs a list of quiz questions with a list of quiz answers as a value whose equality, hash and
 * text form use both lists.
 */
package app.quiz2;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class QuizQuestionsWithAnswers {
    public final List quizQuestions;

    public final List quizAnswers;

    public QuizQuestionsWithAnswers(ArrayList quizQuestions, ArrayList quizAnswers) {
        this.quizQuestions = quizQuestions;
        this.quizAnswers = quizAnswers;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizQuestionsWithAnswers)) {
            return false;
        }
        QuizQuestionsWithAnswers quizQuestionsWithAnswers = (QuizQuestionsWithAnswers) obj;
        List otherQuizQuestions = quizQuestionsWithAnswers.quizQuestions;
        // Questions are compared first; each list must hold equal elements in the same order.
        if (!Intrinsics.areEqual(this.quizQuestions, otherQuizQuestions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quizAnswers, quizQuestionsWithAnswers.quizAnswers)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is questions * 31 + answers, so list hashes of 2 and 5 give 67.
        int hash = this.quizQuestions.hashCode() * 31;
        return this.quizAnswers.hashCode() + hash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("QuizQuestionsWithAnswersDB(quizQuestions=").append(this.quizQuestions).append(", quizAnswers=");
        // appendListChar adds the answers list and the closing ')' and returns the finished
        // string.
        return NavigationHelpers.appendListChar(sb, this.quizAnswers, ')');
    }
}
