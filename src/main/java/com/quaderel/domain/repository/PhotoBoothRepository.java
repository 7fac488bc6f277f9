/*
 * Declares four photo-booth operations, each a raw RxJava Single: a check whether a component's
 * data is loaded, reporting or deleting one photo, and loading a page of photos described by a
 * PrivaRioConfig.
 */
package com.quaderel.domain.repository;

import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;
import io.reactivex.Single;
import photoboothdomain.DeletePhotoDomainBody;
import photoboothdomain.PrivaRioConfig;
import photoboothdomain.ReportPhotoDomainBody;

/** Source of the app's data for use cases; implemented by PrivaRioStorage. */
public interface PhotoBoothRepository {

    Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody checkIfComponentDataIsLoadedDomainBody);

    Single reportPhoto(ReportPhotoDomainBody reportPhotoDomainBody);

    Single deletePhoto(DeletePhotoDomainBody deletePhotoDomainBody);

    Single loadPhotoPage(PrivaRioConfig privaRioConfig);
}
