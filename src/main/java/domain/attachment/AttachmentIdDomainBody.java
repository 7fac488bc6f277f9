/*
 * Wraps one integer attachment id as an immutable value whose equality, hash and text form depend
 * only on that id.
 */
package domain.attachment;

public final class AttachmentIdDomainBody {

    public final int attachmentId;

    public AttachmentIdDomainBody(int attachmentId) {
        this.attachmentId = attachmentId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AttachmentIdDomainBody)) return false;

        AttachmentIdDomainBody otherDomainBody = (AttachmentIdDomainBody) other;
        return this.attachmentId == otherDomainBody.attachmentId;
    }

    @Override
    public final int hashCode() {
        // The id is its own hash, so id 42 hashes to 42, and equal ids always hash equally.
        return attachmentId;
    }

    @Override
    public final String toString() {
        return "AttachmentIdDomainBody(attachmentId=" + attachmentId + ")";
    }
}
