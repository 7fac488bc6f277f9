/*
 * Pairs a quiz with an integer response counter as a value type; two instances are equal only when
 * both the quiz and the counter match.
 */
package app.quiz2;

import app.navigation.NavigationHelpers;
import com.quaderel.data.database.model.quiz.QuizDB;

import kotlin.jvm.internal.Intrinsics;

public final class QuizWithCounters {
    public final QuizDB quiz;

    public final int responseCounter;

    public QuizWithCounters(QuizDB quiz, int responseCounter) {
        // Throws on a null quiz, so hashCode can call quiz.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(quiz, "quiz");
        this.quiz = quiz;
        this.responseCounter = responseCounter;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizWithCounters)) {
            return false;
        }
        QuizWithCounters quizWithCounters = (QuizWithCounters) obj;
        QuizDB otherQuiz = quizWithCounters.quiz;
        if (!Intrinsics.areEqual(this.quiz, otherQuiz)) {
            return false;
        }
        return this.responseCounter == quizWithCounters.responseCounter;
    }

    public final int hashCode() {
        int hash = this.quiz.hashCode() * 31;
        // The counter is added unchanged, so a quiz hash of 10 with counter 3 gives 313; int
        // overflow wraps without error.
        return hash + this.responseCounter;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("QuizWithCountersDB(quiz=").append(this.quiz).append(", responseCounter=");
        return NavigationHelpers.appendIntChar(sb, this.responseCounter, ')');
    }
}
