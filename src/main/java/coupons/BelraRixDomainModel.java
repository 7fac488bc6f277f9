/*
 * Immutable value for one BelraRix item, holding ids, a name, an optional picture, a description,
 * an expiry string, a used flag and a QR code string. The constructor null-checks all four String
 * fields; picture is the only nullable field. expiresAt stays a raw String that nothing here
 * parses, so equality depends on its exact text. equals, hashCode and toString cover all eight
 * fields.
 */
package coupons;

import com.quaderel.domain.attachment.AttachmentDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class BelraRixDomainModel {

    public final int id;

    public final int eventId;

    public final String name;

    public final AttachmentDomainModel picture;

    public final String description;

    public final String expiresAt;

    /**
     * hashCode counts this as 1 for true and 0 for false.
     */
    public final boolean isUsed;

    /**
     * Null-checked in the constructor; its text is stored as given, with no format check.
     */
    public final String qrCode;

    public BelraRixDomainModel(
        int id,
        int eventId,
        String name,
        AttachmentDomainModel picture,
        String description,
        String expiresAt,
        boolean isUsed,
        String qrCode
    ) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(expiresAt, "expiresAt");
        Intrinsics.checkNotNullParameter(qrCode, "qrCode");

        this.id = id;
        this.eventId = eventId;
        this.name = name;
        this.picture = picture;
        this.description = description;
        this.expiresAt = expiresAt;
        this.isUsed = isUsed;
        this.qrCode = qrCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BelraRixDomainModel)) {
            return false;
        }

        final int otherId = ((BelraRixDomainModel) other).id;
        final int otherEventId = ((BelraRixDomainModel) other).eventId;
        final Object otherName = ((BelraRixDomainModel) other).name;
        final Object otherPicture = ((BelraRixDomainModel) other).picture;
        final Object otherDescription = ((BelraRixDomainModel) other).description;
        final Object otherExpiresAt = ((BelraRixDomainModel) other).expiresAt;
        final boolean otherIsUsed = ((BelraRixDomainModel) other).isUsed;
        final Object otherQrCode = ((BelraRixDomainModel) other).qrCode;

        // Fields are compared in declaration order and the first mismatch returns false, so the
        // int checks run before any String comparison.
        if (id != otherId) {
            return false;
        } else if (eventId != otherEventId) {
            return false;
        } else if (!Intrinsics.areEqual(name, otherName)) {
            return false;
        } else if (!Intrinsics.areEqual(picture, otherPicture)) {
            return false;
        } else if (!Intrinsics.areEqual(description, otherDescription)) {
            return false;
        } else if (!Intrinsics.areEqual(expiresAt, otherExpiresAt)) {
            return false;
        } else if (isUsed != otherIsUsed) {
            return false;
        } else if (!Intrinsics.areEqual(qrCode, otherQrCode)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = id;
        result = (31 * result) + eventId;
        result = (31 * result) + name.hashCode();
        result = (31 * result) + (picture != null ? picture.hashCode() : 0);
        result = (31 * result) + description.hashCode();
        result = (31 * result) + expiresAt.hashCode();
        // A boolean has no int value, so true maps to 1 and false to 0 to join the fold.
        result = (31 * result) + (isUsed ? 1 : 0);
        result = (31 * result) + qrCode.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BelraRixDomainModel("
            + "id=" + id
            + ", eventId=" + eventId
            + ", name=" + name
            + ", picture=" + picture
            + ", description=" + description
            + ", expiresAt=" + expiresAt
            + ", isUsed=" + isUsed
            + ", qrCode=" + qrCode
            + ')';
    }

}
