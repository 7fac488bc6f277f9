/*
 * An immutable request value naming the quiz whose progress is reset. Equality, hash and toString
 * use quizId alone.
 */
package app.quiz;

import app.navigation.NavigationHelpers;

public final class ResetQuizProgressDomainBody {

    public final int quizId;

    public ResetQuizProgressDomainBody(int quizId) {
        this.quizId = quizId;
    }

    @Override
    public final String toString() {
        return NavigationHelpers.appendIntChar(
            new StringBuilder("ResetQuizProgressDomainBody(quizId="),
            this.quizId,
            ')'
        );
    }

    @Override
    public final int hashCode() {
        // The hash is the id, so 12 gives 12. A DeleteQuizDomainBody with the same id hashes alike
        // but never compares equal, since equals checks for this class.
        return this.quizId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResetQuizProgressDomainBody)) {
            return false;
        }
        ResetQuizProgressDomainBody resetQuizProgressDomainBody =
            (ResetQuizProgressDomainBody) obj;
        if (this.quizId != resetQuizProgressDomainBody.quizId) {
            return false;
        }
        return true;
    }

}
