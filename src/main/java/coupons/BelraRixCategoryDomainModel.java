/*
 * Immutable value for one BelraRix category, holding ids, a name, an optional picture, a
 * description and a count of redemptions by exhibitors. The constructor null-checks name and
 * description; picture may be null. equals, hashCode and toString cover all six fields in the same
 * order.
 */
package coupons;

import com.quaderel.domain.attachment.AttachmentDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class BelraRixCategoryDomainModel {

    public final int id;

    public final int eventId;

    public final String name;

    /**
     * Nullable. equals uses areEqual, and hashCode substitutes 0 for null.
     */
    public final AttachmentDomainModel picture;

    public final String description;

    /**
     * Plain int with no range check in the constructor, so a negative count is stored as given.
     */
    public final int redeemedByExhibitorCount;

    public BelraRixCategoryDomainModel(
        int id,
        int eventId,
        String name,
        AttachmentDomainModel picture,
        String description,
        int redeemedByExhibitorCount
    ) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");

        this.id = id;
        this.eventId = eventId;
        this.name = name;
        this.picture = picture;
        this.description = description;
        this.redeemedByExhibitorCount = redeemedByExhibitorCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BelraRixCategoryDomainModel)) {
            return false;
        }

        // These casts cannot fail after the instanceof test above. Primitive fields are compared
        // with != and reference fields with areEqual.
        final int otherId = ((BelraRixCategoryDomainModel) other).id;
        final int otherEventId = ((BelraRixCategoryDomainModel) other).eventId;
        final Object otherName = ((BelraRixCategoryDomainModel) other).name;
        final Object otherPicture = ((BelraRixCategoryDomainModel) other).picture;
        final Object otherDescription = ((BelraRixCategoryDomainModel) other).description;
        final int otherRedeemedByExhibitorCount = ((BelraRixCategoryDomainModel) other).redeemedByExhibitorCount;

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
        } else if (redeemedByExhibitorCount != otherRedeemedByExhibitorCount) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31. Example: id 3 and eventId 5 give 31*3+5 = 98 before
        // name is mixed in. Overflow wraps silently.
        int result = id;
        result = (31 * result) + eventId;
        result = (31 * result) + name.hashCode();
        result = (31 * result) + (picture != null ? picture.hashCode() : 0);
        result = (31 * result) + description.hashCode();
        result = (31 * result) + redeemedByExhibitorCount;
        return result;
    }

    @Override
    public String toString() {
        return "BelraRixCategoryDomainModel("
            + "id=" + id
            + ", eventId=" + eventId
            + ", name=" + name
            + ", picture=" + picture
            + ", description=" + description
            + ", redeemedByExhibitorCount=" + redeemedByExhibitorCount
            + ')';
    }

}
