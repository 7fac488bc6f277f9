/*
 * An immutable request value naming the component whose quizzes are to be deleted. Equality, hash
 * and toString use componentId only.
 */
package app.quiz;

import app.navigation.NavigationHelpers;

public final class DeleteQuizzesFromComponentDomainBody {

    public final int componentId;

    public DeleteQuizzesFromComponentDomainBody(int componentId) {
        this.componentId = componentId;
    }

    @Override
    public final String toString() {
        return NavigationHelpers.appendIntChar(
            new StringBuilder("DeleteQuizzesFromComponentDomainBody(componentId="),
            this.componentId,
            ')'
        );
    }

    @Override
    public final int hashCode() {
        // The hash equals componentId, so 7 gives 7. A DeleteQuizDomainBody with quizId 7 hashes
        // the same but is never equal, because equals checks for this exact class.
        return this.componentId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteQuizzesFromComponentDomainBody)) {
            return false;
        }
        if (this.componentId != ((DeleteQuizzesFromComponentDomainBody) obj).componentId) {
            return false;
        }
        return true;
    }

}
