/*
 * Models one thread as an immutable value: ids, message, highlight and sticky state, sticky title
 * and avatar, like and comment counts, author, timestamps, an image, the latest comment and a
 * liked flag. equals compares all fifteen fields in declaration order, and hashCode folds them in
 * that same order with a multiply by 31 between steps. Nested user, attachment and comment objects
 * are compared and hashed through their own equals and hashCode, so a change anywhere inside them
 * also changes the thread's value.
 */
package app.velvelix;

import app.navigation.NavigationHelpers;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.domain.user.UserDomainModel;

public final class BralaVoThreadDomainModel {

    public final int id;
    public final String message;
    public final boolean isHighlighted;
    public final boolean isSticky;
    public final String stickyTitle;
    public final AttachmentDomainModel stickyAvatarAttachment;
    public final int likesCount;
    public final int commentsCount;
    public final String uuid;
    public final UserDomainModel user;
    public final long createdAt;
    public final long updatedAt;
    public final AttachmentDomainModel image;
    /**
     * Compared and hashed deeply, so a thread's equality also depends on this comment's
     * timestamps, author and backend flag.
     */
    public final BralaVoCommentDomainModel lastComment;
    public final boolean isLiked;

    /**
     * Only message and uuid are null-checked; stickyTitle, attachments, user, image and lastComment
     * may be null and hash as 0.
     */
    public BralaVoThreadDomainModel(int id, String message, boolean isHighlighted, boolean isSticky, String stickyTitle, AttachmentDomainModel stickyAvatarAttachment, int likesCount, int commentsCount, String uuid, UserDomainModel user, long createdAt, long updatedAt, AttachmentDomainModel image, BralaVoCommentDomainModel lastComment, boolean isLiked) {
        // A null message or uuid throws NullPointerException from Intrinsics before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        this.id = id;
        this.message = message;
        this.isHighlighted = isHighlighted;
        this.isSticky = isSticky;
        this.stickyTitle = stickyTitle;
        this.stickyAvatarAttachment = stickyAvatarAttachment;
        this.likesCount = likesCount;
        this.commentsCount = commentsCount;
        this.uuid = uuid;
        this.user = user;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.image = image;
        this.lastComment = lastComment;
        this.isLiked = isLiked;
    }

    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BralaVoThreadDomainModel)) {
            return false;
        }
        BralaVoThreadDomainModel feedwallthreaddomainmodel = (BralaVoThreadDomainModel)obj;
        if (id != feedwallthreaddomainmodel.id) {
            return false;
        }
        if (!Intrinsics.areEqual(message, feedwallthreaddomainmodel.message)) {
            return false;
        }
        if (isHighlighted != feedwallthreaddomainmodel.isHighlighted) {
            return false;
        }
        if (isSticky != feedwallthreaddomainmodel.isSticky) {
            return false;
        }
        if (!Intrinsics.areEqual(stickyTitle, feedwallthreaddomainmodel.stickyTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(stickyAvatarAttachment, feedwallthreaddomainmodel.stickyAvatarAttachment)) {
            return false;
        }
        // Counts take part in equality, so the same thread before and after a new like or comment
        // forms two unequal values. A set or map keyed by threads treats them as distinct entries.
        if (likesCount != feedwallthreaddomainmodel.likesCount) {
            return false;
        }
        if (commentsCount != feedwallthreaddomainmodel.commentsCount) {
            return false;
        }
        if (!Intrinsics.areEqual(uuid, feedwallthreaddomainmodel.uuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(user, feedwallthreaddomainmodel.user)) {
            return false;
        }
        if (createdAt != feedwallthreaddomainmodel.createdAt) {
            return false;
        }
        if (updatedAt != feedwallthreaddomainmodel.updatedAt) {
            return false;
        }
        if (!Intrinsics.areEqual(image, feedwallthreaddomainmodel.image)) {
            return false;
        }
        // This delegates to BralaVoCommentDomainModel.equals, which compares all of that comment's
        // fields, including its backend flag.
        if (!Intrinsics.areEqual(lastComment, feedwallthreaddomainmodel.lastComment)) {
            return false;
        }
        if (isLiked != feedwallthreaddomainmodel.isLiked) {
            return false;
        }
        return true;
    }

    public int hashCode()
    {
        // Starts from scaledHash of message seeded with id * 31. Each following step adds one
        // field's hash and multiplies by 31, with booleans counted as 1 or 0 and null objects as
        // 0.
        int i = NavigationHelpers.scaledHash(message, id * 31, 31);
        int j = isHighlighted ? 1 : 0;
        // k holds the total after isHighlighted. j and i are then reused for each later field, so
        // any edit must keep the additions in declaration order or equal objects could hash
        // differently from before.
        int k = (i + (j)) * 31;
        j = isSticky ? 1 : 0;
        i = (k + (j)) * 31;
        // A null stickyTitle contributes 0, and so does a null stickyAvatarAttachment below.
        Object obj = stickyTitle;
        int l = 0;
        if (obj == null) {
            j = 0;
        } else {
            j = obj.hashCode();
        }
        i = (i + j) * 31;
        obj = stickyAvatarAttachment;
        if (obj == null) {
            j = 0;
        } else {
            j = obj.hashCode();
        }
        // After the avatar, likesCount and then commentsCount are folded in, and the result
        // becomes the seed for scaledHash with uuid. Next come the user hash (0 when null), then
        // createdAt and updatedAt, each long folded as (v ^ v >>> 32). A final * 31 prepares the
        // step for image.
        i =
                (((NavigationHelpers.scaledHash(uuid, (((i + j) * 31 + likesCount) * 31 + commentsCount) * 31, 31) + (user == null ? 0 : user.hashCode())) * 31 + (int)(createdAt ^ createdAt >>> 32)) * 31 + (int)(updatedAt ^ updatedAt >>> 32)) * 31;
        // l is never changed from 0, so this resets j to the value used when image is null.
        j = l;
        if (image != null) {
            j = image.hashCode();
        }
        j = (i + j) * 31;
        // The roles swap here: j now holds the running total, and i takes the lastComment hash,
        // which runs the comment's own hashCode over all its fields.
        obj = lastComment;
        if (obj != null) {
            i = obj.hashCode();
        }
        else {
            i = 0;
        }
        // isLiked adds 1 last, so two threads that differ only in that flag have hashes exactly
        // one apart.
        return (j + i) * 31 + (isLiked ? 1 : 0);
    }

    public String toString()
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("BralaVoThreadDomainModel(id=");
        stringbuilder.append(id);
        stringbuilder.append(", message=");
        stringbuilder.append(message);
        stringbuilder.append(", isHighlighted=");
        stringbuilder.append(isHighlighted);
        stringbuilder.append(", isSticky=");
        stringbuilder.append(isSticky);
        stringbuilder.append(", stickyTitle=");
        stringbuilder.append(stickyTitle);
        stringbuilder.append(", stickyAvatarAttachment=");
        stringbuilder.append(stickyAvatarAttachment);
        stringbuilder.append(", likesCount=");
        stringbuilder.append(likesCount);
        stringbuilder.append(", commentsCount=");
        stringbuilder.append(commentsCount);
        stringbuilder.append(", uuid=");
        stringbuilder.append(uuid);
        stringbuilder.append(", user=");
        stringbuilder.append(user);
        stringbuilder.append(", createdAt=");
        stringbuilder.append(createdAt);
        stringbuilder.append(", updatedAt=");
        stringbuilder.append(updatedAt);
        stringbuilder.append(", image=");
        stringbuilder.append(image);
        stringbuilder.append(", lastComment=");
        stringbuilder.append(lastComment);
        stringbuilder.append(", isLiked=");
        // As in the other models, the last field and ')' go through a NavigationHelpers call, and
        // its String is returned.
        return NavigationHelpers.appendBooleanChar(stringbuilder, isLiked, ')');
    }
}
