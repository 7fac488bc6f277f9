/*
 * BralaVoState carrying one BralaVoCommentDomainModel, with equality, hash and text all derived
 * from that comment alone.
 */
package app.bralavo.state;

import kotlin.jvm.internal.Intrinsics;

import app.velvelix.BralaVoCommentDomainModel;

public final class CommentToEditLoaded extends BralaVoState {

    public final BralaVoCommentDomainModel comment;

    public CommentToEditLoaded(BralaVoCommentDomainModel comment) {
        super();
        this.comment = comment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CommentToEditLoaded)) return false;
        CommentToEditLoaded that = (CommentToEditLoaded) obj;
        if (!Intrinsics.areEqual(comment, that.comment)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The comment must be non-null for this call; equal states then hash alike because both
        // use the comment's own hash.
        return comment.hashCode();
    }

    @Override
    public String toString() {
        return "CommentToEditLoaded(comment=" + comment + ")";
    }
}
