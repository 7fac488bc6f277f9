/*
 * An immutable request value selecting the quiz whose questions are observed. Equality, hash and
 * toString use quizId alone.
 */
package app.quiz;

import app.navigation.NavigationHelpers;

public final class ObserveQuizQuestionsDomainBody {

    public final int quizId;

    public ObserveQuizQuestionsDomainBody(int quizId) {
        this.quizId = quizId;
    }

    @Override
    public final String toString() {
        return NavigationHelpers.appendIntChar(
            new StringBuilder("ObserveQuizQuestionsDomainBody(quizId="),
            this.quizId,
            ')'
        );
    }

    @Override
    public final int hashCode() {
        // The hash is quizId itself. It can coincide with other body types holding the same id,
        // but equals rejects any other class.
        return this.quizId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObserveQuizQuestionsDomainBody)) {
            return false;
        }
        if (this.quizId != ((ObserveQuizQuestionsDomainBody) obj).quizId) {
            return false;
        }
        return true;
    }

}
