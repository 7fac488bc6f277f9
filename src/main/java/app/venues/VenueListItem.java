/*
 * Base class for venue list entries that holds the venue; the subclasses only mark how the row is
 * drawn.
 */
package app.venues;

import com.quaderel.domain.venues.model.VenueDomainModel;

public abstract class VenueListItem {

    public final VenueDomainModel venue;

    public VenueListItem(VenueDomainModel venueDomainModel) {
        this.venue = venueDomainModel;
    }
}
