/*
 * Quiz action wrapping the Throwable from a failed submission. Equality, hashing and text form all
 * delegate to that throwable.
 */
package app.quiz.navigation;

import kotlin.jvm.internal.Intrinsics;

public final class QuizSubmitError extends QuizAction {

    public final Throwable throwable;

    public QuizSubmitError(Throwable throwable) {
        // Rejecting null here lets hashCode call throwable.hashCode() with no null check.
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.throwable = throwable;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof QuizSubmitError) {
                QuizSubmitError other = (QuizSubmitError) obj;
                // Throwable itself does not override equals. Unless a subclass does, two errors
                // are equal only when they wrap the same object.
                if (Intrinsics.areEqual(this.throwable, other.throwable)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        return this.throwable.hashCode();
    }

    public String toString() {
        return "QuizSubmitError(throwable=" + this.throwable + ")";
    }
}
