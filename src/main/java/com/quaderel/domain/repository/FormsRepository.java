/*
 * Forms: loadForms, submitForm and isComponentDataLoaded return a Single, while observeForm and
 * observeForms return Observables that can emit more than once.
 */
package com.quaderel.domain.repository;

import app.domain.body.LoadFormsDomainBody;
import app.domain.body.ObserveFormDomainBody;
import app.domain.body.ObserveFormsDomainBody;
import app.domain.body.SubmitFormDomainBody;
import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;

import io.reactivex.Observable;

import io.reactivex.Single;

/** Source of the app's data for use cases; implemented by FormsStorage. */
public interface FormsRepository {

    /**
     * Takes the CheckIfComponentDataIsLoadedDomainBody type that the banner, business-matching,
     * interactive-map and lead-scan repositories also use.
     */
    Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body);

    Single loadForms(LoadFormsDomainBody body);

    Observable observeForm(ObserveFormDomainBody body);

    Observable observeForms(ObserveFormsDomainBody body);

    Single submitForm(SubmitFormDomainBody body);
}
