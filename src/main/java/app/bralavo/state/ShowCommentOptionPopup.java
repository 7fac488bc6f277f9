/*
 * BralaVoState that bundles a comment id, a UserDomainModel and an ownership flag, with equality
 * and hash built from all three fields.
 */
package app.bralavo.state;

import com.quaderel.domain.user.UserDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class ShowCommentOptionPopup extends BralaVoState {

    public final int commentId;
    public final UserDomainModel user;
    public final boolean isCommentOwner;

    public ShowCommentOptionPopup(int commentId, UserDomainModel user, boolean isCommentOwner) {
        super();
        this.commentId = commentId;
        this.user = user;
        this.isCommentOwner = isCommentOwner;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ShowCommentOptionPopup)) return false;
        ShowCommentOptionPopup that = (ShowCommentOptionPopup) obj;
        // The cheap int comparison runs first, so mismatched ids skip the user comparison.
        if (commentId != that.commentId) return false;
        if (!Intrinsics.areEqual(user, that.user)) return false;
        if (isCommentOwner != that.isCommentOwner) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31; id 2, user hash 10 and owner
        // true give (2 * 31 + 10) * 31 + 1 = 2233. The user must be non-null here.
        int result = commentId;
        result = 31 * result + user.hashCode();
        result = 31 * result + (isCommentOwner ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ShowCommentOptionPopup(commentId=").append(commentId).append(", user=").append(user).append(", isCommentOwner=").append(isCommentOwner).append(')');
        return sb.toString();
    }
}
