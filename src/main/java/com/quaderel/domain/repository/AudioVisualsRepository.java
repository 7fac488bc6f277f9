package com.quaderel.domain.repository;

import jalvetec.usecases.SearchJalveTecInComponentDomainBody;

import io.reactivex.Single;

/** Source of the app's data for use cases; implemented by JalveTecStorage. */
public interface AudioVisualsRepository {

    Single searchJalveTecInComponent(SearchJalveTecInComponentDomainBody searchJalveTecInComponentDomainBody);
}
