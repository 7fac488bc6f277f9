/*
 * Holds one quiz question with its answer list and response list as a value with field-by-field
 * equality. equals, hashCode and toString each use all three fields, so two instances built from
 * an equal question and equal lists compare equal and hash alike.
 */
package app.quiz2;

import app.navigation.NavigationHelpers;
import app.pelravan.dao.RoomQueryHelpers;
import com.quaderel.data.database.model.quiz.QuizQuestionDB;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class QuizQuestionWithAnswersAndResponses {
    public final QuizQuestionDB quizQuestion;

    public final List quizAnswers;
    public final List quizResponses;

    public QuizQuestionWithAnswersAndResponses(QuizQuestionDB quizQuestion, ArrayList quizAnswers, ArrayList quizResponses) {
        // Only the question is null-checked and throws on null; the two lists are stored by
        // reference without a check or copy.
        Intrinsics.checkNotNullParameter(quizQuestion, "quizQuestion");
        this.quizQuestion = quizQuestion;
        this.quizAnswers = quizAnswers;
        this.quizResponses = quizResponses;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizQuestionWithAnswersAndResponses)) {
            return false;
        }
        QuizQuestionWithAnswersAndResponses quizQuestionWithAnswersAndResponses = (QuizQuestionWithAnswersAndResponses) obj;
        QuizQuestionDB otherQuizQuestion = quizQuestionWithAnswersAndResponses.quizQuestion;
        if (!Intrinsics.areEqual(this.quizQuestion, otherQuizQuestion)) {
            return false;
        }
        // Lists compare element by element in order via List.equals, so the same answers in a
        // different order make the objects unequal.
        if (!Intrinsics.areEqual(this.quizAnswers, quizQuestionWithAnswersAndResponses.quizAnswers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quizResponses, quizQuestionWithAnswersAndResponses.quizResponses)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hash = this.quizQuestion.hashCode() * 31;
        // The question hash is scaled by 31 and combined with the answers list by
        // RoomQueryHelpers.combineListHash; the responses hash is then added.
        int listHash = RoomQueryHelpers.combineListHash(this.quizAnswers, hash, 31);
        return this.quizResponses.hashCode() + listHash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("QuizQuestionWithAnswersAndResponsesDB(quizQuestion=").append(this.quizQuestion).append(", quizAnswers=").append(this.quizAnswers).append(", quizResponses=");
        return NavigationHelpers.appendListChar(sb, this.quizResponses, ')');
    }
}
