/*
 * An immutable request value carrying the id of one quiz to delete. Equality, hashing and toString
 * all depend on that id alone.
 */
package app.quiz;

import app.navigation.NavigationHelpers;

public final class DeleteQuizDomainBody {

    public final int quizId;

    public DeleteQuizDomainBody(int quizId) {
        this.quizId = quizId;
    }

    @Override
    public final String toString() {
        // Only the prefix is built here. The helper receives the id and the closing ')' to finish
        // the text.
        return NavigationHelpers.appendIntChar(
            new StringBuilder("DeleteQuizDomainBody(quizId="),
            this.quizId,
            ')'
        );
    }

    @Override
    public final int hashCode() {
        // The id itself is the hash, so quizId 42 hashes to 42.
        return this.quizId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteQuizDomainBody)) {
            return false;
        }
        if (this.quizId != ((DeleteQuizDomainBody) obj).quizId) {
            return false;
        }
        return true;
    }

}
