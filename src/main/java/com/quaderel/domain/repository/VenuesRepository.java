package com.quaderel.domain.repository;

import venues.SearchVenuesDomainBody;

import io.reactivex.Single;
import venues.GetVenuesDomainBody;

/** Source of the app's data for use cases; implemented by VenuesStorage. */
public interface VenuesRepository {

    Single loadVenues(GetVenuesDomainBody args);

    Single searchVenues(SearchVenuesDomainBody args);
}
