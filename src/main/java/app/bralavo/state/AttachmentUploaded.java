/*
 * BralaVoState value that carries one uploaded AttachmentDomainModel, with equality, hash and text
 * based only on that attachment.
 */
package app.bralavo.state;

import com.quaderel.domain.attachment.AttachmentDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentUploaded extends BralaVoState {

    public final AttachmentDomainModel attachment;

    public AttachmentUploaded(AttachmentDomainModel attachment) {
        super();
        this.attachment = attachment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AttachmentUploaded)) return false;
        AttachmentUploaded that = (AttachmentUploaded) obj;
        if (!Intrinsics.areEqual(attachment, that.attachment)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The attachment must be non-null for this call, since its hash is returned directly;
        // equal states then hash alike.
        return attachment.hashCode();
    }

    @Override
    public String toString() {
        return "AttachmentUploaded(attachment=" + attachment + ")";
    }
}
