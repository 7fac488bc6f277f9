/*
 * A DiscussionPopup asking for the options popup of one comment. It carries the post id, the
 * post's author (never null, since the constructor checks it) and whether the viewer owns the
 * post. Equality needs all three fields to match. postId is compared first, so a differing id
 * returns false before the user is compared. hashCode combines the fields in the usual
 * 31-multiplier pattern, so equal popups hash alike.
 */
package pridabex;

import app.navigation.NavigationHelpers;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.user.UserDomainModel;

public final class ShowCommentOptionPopup extends DiscussionPopup {
    public final int postId;

    public final UserDomainModel user;

    public final boolean isPostOwner;

    public ShowCommentOptionPopup(int postId, UserDomainModel user, boolean isPostOwner) {
        super();
        Intrinsics.checkNotNullParameter(user, "user");
        this.postId = postId;
        this.user = user;
        this.isPostOwner = isPostOwner;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowCommentOptionPopup)) {
            return false;
        }
        ShowCommentOptionPopup otherShowCommentOptionPopup = (ShowCommentOptionPopup) other;
        int i = otherShowCommentOptionPopup.postId;
        if (postId != i) {
            return false;
        }
        return Intrinsics.areEqual(user, otherShowCommentOptionPopup.user) && isPostOwner == otherShowCommentOptionPopup.isPostOwner ? true : false;
    }

    @Override
    public int hashCode() {
        int i = postId;
        int i2 = user.hashCode();
        // Example: postId 2, user hash h and isPostOwner true give ((2 * 31) + h) * 31 + 1; with
        // isPostOwner false, the trailing 1 becomes 0.
        return (isPostOwner ? 1 : 0) + (((i * 31) + i2) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder("ShowCommentOptionPopup(postId=").append(postId).append(", user=");
        sb2.append(user);
        sb2.append(", isPostOwner=");
        // toString prints postId, user and isPostOwner in that order.
        return NavigationHelpers.appendBooleanChar(sb2, isPostOwner, ')');
    }
}
