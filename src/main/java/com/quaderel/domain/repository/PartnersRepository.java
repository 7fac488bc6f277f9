package com.quaderel.domain.repository;

import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;
import app.partners2.GetPartnersInput;
import app.partners2.LoadPartnersInput;
import app.partners2.ObservePartnerCategoriesInput;
import app.partners2.SearchPartnersFromComponentInput;
import ar.g_2;
import io.reactivex.internal.operators.single.c_2;

/** Source of the app's data for use cases; implemented by PartnersStorage. */
public interface PartnersRepository {

    c_2 getPartners(GetPartnersInput getPartnersInput);

    c_2 getContactPersonsForPartner(int partnerId);

    c_2 getPartnerFromDatabase(int partnerId);

    c_2 isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody checkIfComponentDataIsLoadedDomainBody);

    c_2 loadPartners(LoadPartnersInput loadPartnersInput);

    g_2 observePartnerCategories(ObservePartnerCategoriesInput observePartnerCategoriesInput);

    c_2 searchPartnersFromComponent(SearchPartnersFromComponentInput searchPartnersFromComponentInput);
}
