/*
 * A value-style DiscussionUpdate carrying a post's like flag and like count. Two instances are
 * equal when both fields match, and hashCode and toString use the same two fields. The constructor
 * takes the count first and the flag second, the reverse of the order toString prints them in.
 */
package pridabex;

import app.navigation.NavigationHelpers;

public final class IsLiked extends DiscussionUpdate {
    public final boolean isLiked;
    public final int likesCounter;

    public IsLiked(int likesCounter, boolean isLiked) {
        this.isLiked = isLiked;
        this.likesCounter = likesCounter;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IsLiked)) {
            return false;
        }
        IsLiked isLiked2 = (IsLiked) other;
        return isLiked == isLiked2.isLiked && likesCounter == isLiked2.likesCounter;
    }

    @Override
    public int hashCode() {
        // Example: likesCounter 5 with isLiked true gives 5 + 31 = 36; with isLiked false it gives
        // 5.
        return likesCounter + ((isLiked ? 1 : 0) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder("IsLiked(isLiked=");
        sb2.append(isLiked);
        sb2.append(", likesCounter=");
        return NavigationHelpers.appendIntChar(sb2, likesCounter, ')');
    }
}
