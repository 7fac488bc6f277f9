/*
 * Immutable value holding an item's id, creation time, like count, liked and reported flags, image
 * attachment and owning user, with equality, hashing and text form all built from these seven
 * fields.
 */
package app.privario;

import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.domain.user.UserDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class PrivaRioDomainModel {
    public final int privaRioId;

    public final long createdAtTimestamp;

    public final int likesCounter;

    public final boolean isLiked;

    public final boolean isReported;

    public final AttachmentDomainModel imageAttachment;

    public final UserDomainModel user;

    public PrivaRioDomainModel(int privaRioId, long createdAtTimestamp, int likesCounter, boolean isLiked, boolean isReported, AttachmentDomainModel attachmentDomainModel, UserDomainModel userDomainModel) {
        this.privaRioId = privaRioId;
        this.createdAtTimestamp = createdAtTimestamp;
        this.likesCounter = likesCounter;
        this.isLiked = isLiked;
        this.isReported = isReported;
        this.imageAttachment = attachmentDomainModel;
        this.user = userDomainModel;
    }

    /**
     * The primitive fields are compared by value. The two object fields go through
     * Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrivaRioDomainModel)) {
            return false;
        }
        PrivaRioDomainModel privaRioDomainModel = (PrivaRioDomainModel) obj;
        return this.privaRioId == privaRioDomainModel.privaRioId && this.createdAtTimestamp == privaRioDomainModel.createdAtTimestamp && this.likesCounter == privaRioDomainModel.likesCounter && this.isLiked == privaRioDomainModel.isLiked && this.isReported == privaRioDomainModel.isReported && Intrinsics.areEqual(this.imageAttachment, privaRioDomainModel.imageAttachment) && Intrinsics.areEqual(this.user, privaRioDomainModel.user);
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and each boolean adds 1 or 0. The
     * long timestamp is reduced to an int by XOR of its high and low halves, so 0x100000005 gives
     * 1 ^ 5 = 4. The attachment and user hashCode calls are made directly, so both fields must be
     * non-null whenever the model is hashed, for example as a map key.
     */
    public final int hashCode() {
        int result = this.privaRioId * 31;
        long timestamp = this.createdAtTimestamp;
        int hash = (((((result + ((int) (timestamp ^ (timestamp >>> 32)))) * 31) + this.likesCounter) * 31) + (this.isLiked ? 1 : 0)) * 31;
        return (((((hash + (this.isReported ? 1 : 0)) * 31) + this.imageAttachment.hashCode()) * 31) + this.user.hashCode());
    }

    /**
     * The output labels privaRioId as id.
     */
    public final String toString() {
        return "PrivaRioDomainModel(id=" + this.privaRioId + ", createdAtTimestamp=" + this.createdAtTimestamp + ", likesCounter=" + this.likesCounter + ", isLiked=" + this.isLiked + ", isReported=" + this.isReported + ", imageAttachment=" + this.imageAttachment + ", user=" + this.user + ")";
    }
}
