/*
 * Venue list entry that the venue list adapter draws with a tinted background instead of white; a
 * null venue throws after the super call has run.
 */
package app.venues;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.venues.model.VenueDomainModel;

public final class HighlightedVenueItem extends VenueListItem {
    public HighlightedVenueItem(VenueDomainModel venueDomainModel) {
        super(venueDomainModel);
        Intrinsics.checkNotNullParameter(venueDomainModel, "venue");
    }
}
