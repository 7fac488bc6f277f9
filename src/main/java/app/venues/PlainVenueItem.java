/*
 * Venue list entry with no extra data, which the venue list adapter draws on a white background.
 */
package app.venues;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.venues.model.VenueDomainModel;

public final class PlainVenueItem extends VenueListItem {
    public PlainVenueItem(VenueDomainModel venueDomainModel) {
        super(venueDomainModel);
        Intrinsics.checkNotNullParameter(venueDomainModel, "venue");
    }
}
