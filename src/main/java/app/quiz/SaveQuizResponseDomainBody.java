/*
 * An immutable request value for saving the responses given to one quiz question. Both the
 * question id and the response list take part in equality, hashing and toString.
 */
package app.quiz;

import app.navigation.NavigationHelpers;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SaveQuizResponseDomainBody {

    public final int quizQuestionId;
    /**
     * Holds the caller's list as passed, so later edits to that list change this body's equals and
     * hashCode.
     */
    public final List quizResponses;

    public SaveQuizResponseDomainBody(int quizQuestionId, ArrayList quizResponses) {
        this.quizQuestionId = quizQuestionId;
        this.quizResponses = quizResponses;
    }

    @Override
    public final String toString() {
        return NavigationHelpers.appendListChar(
            new StringBuilder("SaveQuizResponseDomainBody(quizQuestionId=")
                .append(this.quizQuestionId)
                .append(", quizResponses="),
            this.quizResponses,
            ')'
        );
    }

    @Override
    public final int hashCode() {
        // quizQuestionId 3 with an empty list gives 1 + 3*31 = 94. List hashes depend on element
        // order, and so does the list equality below.
        return this.quizResponses.hashCode() + (this.quizQuestionId * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaveQuizResponseDomainBody)) {
            return false;
        }
        SaveQuizResponseDomainBody saveQuizResponseDomainBody =
            (SaveQuizResponseDomainBody) obj;
        if (this.quizQuestionId != saveQuizResponseDomainBody.quizQuestionId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quizResponses, saveQuizResponseDomainBody.quizResponses)) {
            return false;
        }
        return true;
    }

}
