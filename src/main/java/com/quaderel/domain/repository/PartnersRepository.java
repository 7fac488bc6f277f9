/*
 * Declares the partner operations that use cases call. Each one takes a single input object or a
 * partner id. Each answers with an RxJava Single, except the category stream, which is an
 * Observable. The types are raw, so each caller casts the emitted value.
 */
package com.quaderel.domain.repository;

import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;
import app.partners2.GetPartnersInput;
import app.partners2.LoadPartnersInput;
import app.partners2.ObservePartnerCategoriesInput;
import app.partners2.SearchPartnersFromComponentInput;
import io.reactivex.Observable;
import io.reactivex.Single;

/** Source of the app's data for use cases; implemented by PartnersStorage. */
public interface PartnersRepository {

    Single getPartners(GetPartnersInput getPartnersInput);

    Single getContactPersonsForPartner(int partnerId);

    Single getPartnerFromDatabase(int partnerId);

    Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody checkIfComponentDataIsLoadedDomainBody);

    Single loadPartners(LoadPartnersInput loadPartnersInput);

    Observable observePartnerCategories(ObservePartnerCategoriesInput observePartnerCategoriesInput);

    Single searchPartnersFromComponent(SearchPartnersFromComponentInput searchPartnersFromComponentInput);
}
