/*
 * Immutable ThreadItemState variant that pairs a thread's liked flag with its like count; both
 * must match for equality.
 */
package s9;

import app.navigation.NavigationHelpers;

public final class ThreadIsLiked extends ThreadItemState {
    public final boolean isLiked;
    public final int likesCounter;

    /**
     * Takes the count first and the flag second, the reverse of the field order.
     */
    public ThreadIsLiked(int likesCounter, boolean isLiked) {
        super();
        this.isLiked = isLiked;
        this.likesCounter = likesCounter;
    }


    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThreadIsLiked)) {
            return false;
        }
        ThreadIsLiked threadIsLiked = (ThreadIsLiked) other;
        return this.isLiked == threadIsLiked.isLiked && this.likesCounter == threadIsLiked.likesCounter;
    }


    @Override // java.lang.Object
    public final int hashCode() {
        // The flag counts as 1 or 0, is multiplied by 31, and the count is added: liked with 5
        // likes gives 36. Not liked with 36 likes also gives 36, and equals still tells the two
        // apart.
        return (this.isLiked ? 1 : 0) * 31 + this.likesCounter;
    }


    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("ThreadIsLiked(isLiked=");
        sb.append(this.isLiked);
        sb.append(", likesCounter=");
        return NavigationHelpers.appendIntChar(sb, this.likesCounter, ')');
    }
}
