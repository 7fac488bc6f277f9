/*
 * Immutable request value wrapping one venues component id; two instances are equal exactly when
 * their ids match.
 */
package venues;

public final class ObserveVenuesCategoriesDomainBody {

    public final int venuesComponentId;

    public ObserveVenuesCategoriesDomainBody(
        int venuesComponentId
    ) {
        this.venuesComponentId = venuesComponentId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ObserveVenuesCategoriesDomainBody)) {
            return false;
        }

        final int otherVenuesComponentId = ((ObserveVenuesCategoriesDomainBody) other).venuesComponentId;

        if (venuesComponentId != otherVenuesComponentId) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the id unchanged, so equal ids give equal hashes; for example, 12 hashes to
        // 12.
        int result = venuesComponentId;

        return result;
    }

    @Override
    public String toString() {
        return "ObserveVenuesCategoriesDomainBody("
            + "venuesComponentId=" + venuesComponentId
            + ')';
    }

}
