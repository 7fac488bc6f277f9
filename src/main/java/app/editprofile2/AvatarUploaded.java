/*
 * Edit-profile state carrying an uploaded AttachmentDomainModel; EditProfileFunctionWrapper kind 3
 * casts its function's result to this type. Two instances are equal when their attachments are
 * equal, with null matching null.
 */
package app.editprofile2;

import com.quaderel.domain.attachment.AttachmentDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarUploaded extends EditProfileState {

    public final AttachmentDomainModel attachment;

    public AvatarUploaded(AttachmentDomainModel attachment) {
        this.attachment = attachment;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AvatarUploaded)) return false;

        AvatarUploaded that = (AvatarUploaded) o;

        return Intrinsics.areEqual(attachment, that.attachment);
    }

    @Override
    public int hashCode() {
        // The constructor accepts a null attachment, and in that case this call throws
        // NullPointerException.
        return attachment.hashCode();
    }

    @Override
    public String toString() {
        return "AvatarUploaded(attachment=" + attachment + ')';
    }
}
