/*
 * Immutable ThreadItemState variant that carries a thread's comment count; two instances are equal
 * only when the counts match.
 */
package s9;

import app.navigation.NavigationHelpers;

public final class ThreadCommentsCounter extends ThreadItemState {
    public final int commentsCounter;

    public ThreadCommentsCounter(int commentsCounter) {
        super();
        this.commentsCounter = commentsCounter;
    }


    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThreadCommentsCounter)) {
            return false;
        }
        return this.commentsCounter == ((ThreadCommentsCounter) other).commentsCounter;
    }


    @Override // java.lang.Object
    public final int hashCode() {
        // The count itself serves as the hash, so counts 0 and 7 hash to 0 and 7. Negative counts
        // are not rejected anywhere here.
        return this.commentsCounter;
    }


    @Override // java.lang.Object
    public final String toString() {
        return NavigationHelpers.appendIntChar(new StringBuilder("ThreadCommentsCounter(commentsCounter="), this.commentsCounter, ')');
    }
}
