/*
 * Immutable value holding one banner: its ids, sort order, title, placement, optional image and
 * target component, and a redirect URL. The constructor rejects a null title, placement or
 * redirectUrl, so hashCode can call their hashCode directly, while the nullable fields contribute
 * 0. equals, hashCode and toString cover the same ten fields. Two banners built from equal
 * arguments therefore behave as one key in hashed collections.
 */
package banners;

import com.quaderel.domain.attachment.AttachmentDomainModel;
import placement.BannerPlacement;
import kotlin.jvm.internal.Intrinsics;

public final class BannerDomainModel {

    public final int id;

    public final int componentId;

    public final int eventId;

    /**
     * Nullable. equals compares it with areEqual, and hashCode counts it as 0 when it is null.
     */
    public final Integer targetComponentId;

    public final int order;

    public final String title;

    public final BannerPlacement placement;

    public final AttachmentDomainModel image;

    public final String redirectUrl;

    /**
     * No constructor parameter sets this field; the only constructor assigns null, so every
     * instance holds null here.
     */
    public final Integer targetWidth;

    public BannerDomainModel(
        int id,
        int componentId,
        int eventId,
        Integer targetComponentId,
        int order,
        String title,
        BannerPlacement placement,
        AttachmentDomainModel image,
        String redirectUrl
    ) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(placement, "placement");
        Intrinsics.checkNotNullParameter(redirectUrl, "redirectUrl");

        this.id = id;
        this.componentId = componentId;
        this.eventId = eventId;
        this.targetComponentId = targetComponentId;
        this.order = order;
        this.title = title;
        this.placement = placement;
        this.image = image;
        this.redirectUrl = redirectUrl;
        this.targetWidth = null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BannerDomainModel)) {
            return false;
        }

        // The fields are read into locals only after the instanceof check above, so these casts
        // cannot fail.
        final int otherId = ((BannerDomainModel) other).id;
        final int otherComponentId = ((BannerDomainModel) other).componentId;
        final int otherEventId = ((BannerDomainModel) other).eventId;
        final Object otherTargetComponentId = ((BannerDomainModel) other).targetComponentId;
        final int otherOrder = ((BannerDomainModel) other).order;
        final Object otherTitle = ((BannerDomainModel) other).title;
        final Object otherPlacement = ((BannerDomainModel) other).placement;
        final Object otherImage = ((BannerDomainModel) other).image;
        final Object otherRedirectUrl = ((BannerDomainModel) other).redirectUrl;
        final Object otherTargetWidth = ((BannerDomainModel) other).targetWidth;

        if (id != otherId) {
            return false;
        } else if (componentId != otherComponentId) {
            return false;
        } else if (eventId != otherEventId) {
            return false;
        } else if (!Intrinsics.areEqual(targetComponentId, otherTargetComponentId)) {
            return false;
        } else if (order != otherOrder) {
            return false;
        } else if (!Intrinsics.areEqual(title, otherTitle)) {
            return false;
        } else if (!Intrinsics.areEqual(placement, otherPlacement)) {
            return false;
        } else if (!Intrinsics.areEqual(image, otherImage)) {
            return false;
        } else if (!Intrinsics.areEqual(redirectUrl, otherRedirectUrl)) {
            return false;
        } else if (!Intrinsics.areEqual(targetWidth, otherTargetWidth)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same fields that equals compares, each step multiplying by 31, so equal
        // objects get equal hashes. Int overflow wraps silently, which hashing tolerates. Example:
        // id 1 and componentId 2 give 31*1+2 = 33 after the second step.
        int result = id;
        result = (31 * result) + componentId;
        result = (31 * result) + eventId;
        result = (31 * result) + (targetComponentId != null ? targetComponentId.hashCode() : 0);
        result = (31 * result) + order;
        result = (31 * result) + title.hashCode();
        result = (31 * result) + placement.hashCode();
        result = (31 * result) + (image != null ? image.hashCode() : 0);
        result = (31 * result) + redirectUrl.hashCode();
        result = (31 * result) + (targetWidth != null ? targetWidth.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BannerDomainModel("
            + "id=" + id
            + ", componentId=" + componentId
            + ", eventId=" + eventId
            + ", targetComponentId=" + targetComponentId
            + ", order=" + order
            + ", title=" + title
            + ", placement=" + placement
            + ", image=" + image
            + ", redirectUrl=" + redirectUrl
            + ", targetWidth=" + targetWidth
            + ')';
    }

}
