/*
 * Wraps a comment domain model as a ThreadItemState variant whose equality and hash delegate to
 * that model.
 */
package s9;

import app.velvelix.BralaVoCommentDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class LastComment extends ThreadItemState {
    public final BralaVoCommentDomainModel comment;

    /**
     * No null check here, so comment may be null.
     */
    public LastComment(BralaVoCommentDomainModel comment) {
        super();
        this.comment = comment;
    }


    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LastComment)) {
            return false;
        }
        // areEqual treats two null comments as equal.
        return Intrinsics.areEqual(this.comment, ((LastComment) other).comment);
    }


    @Override // java.lang.Object
    public final int hashCode() {
        BralaVoCommentDomainModel bralaVoCommentDomainModel = this.comment;
        // A null comment hashes to 0. Otherwise the model's own hashCode is used, so it must agree
        // with that model's equals.
        return bralaVoCommentDomainModel == null ? 0 : bralaVoCommentDomainModel.hashCode();
    }


    @Override // java.lang.Object
    public final String toString() {
        // A null comment prints as LastComment(comment=null).
        return "LastComment(comment=" + this.comment + ")";
    }
}
