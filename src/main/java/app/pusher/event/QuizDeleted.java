/*
 * Immutable event value holding a component id and a quiz id; instances are equal when both ids
 * match, and hashCode uses the same pair.
 */
package app.pusher.event;

public final class QuizDeleted extends PusherEvent {

    public final int componentId;
    public final int quizId;

    public QuizDeleted(int componentId, int quizId) {
        this.componentId = componentId;
        this.quizId = quizId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof QuizDeleted)) {
            return false;
        } else {
            QuizDeleted other = (QuizDeleted) object;

            if (this.componentId != other.componentId) {
                return false;
            } else {
                return this.quizId == other.quizId;
            }
        }
    }

    @Override
    public final int hashCode() {
        // componentId 4 and quizId 10 give 4 * 31 + 10 = 134; overflow on large ids wraps.
        return this.componentId * 31 + this.quizId;
    }

    @Override
    public final String toString() {
        return "QuizDeleted(componentId=" + this.componentId + ", quizId=" + this.quizId + ')';
    }
}
