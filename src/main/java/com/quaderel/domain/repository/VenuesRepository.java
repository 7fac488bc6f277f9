package com.quaderel.domain.repository;

import venues.SearchVenuesDomainBody;

import io.reactivex.internal.operators.single.c_2;
import venues.GetVenuesDomainBody;

/** Source of the app's data for use cases; implemented by VenuesStorage. */
public interface VenuesRepository {

    c_2 loadVenues(GetVenuesDomainBody args);

    c_2 searchVenues(SearchVenuesDomainBody args);
}
