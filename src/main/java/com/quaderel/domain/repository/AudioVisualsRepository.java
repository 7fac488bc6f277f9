package com.quaderel.domain.repository;

import jalvetec.usecases.SearchJalveTecInComponentDomainBody;

import io.reactivex.internal.operators.single.c_2;

/** Source of the app's data for use cases; implemented by JalveTecStorage. */
public interface AudioVisualsRepository {

    c_2 searchJalveTecInComponent(SearchJalveTecInComponentDomainBody searchJalveTecInComponentDomainBody);
}
