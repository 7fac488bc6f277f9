package com.quaderel.domain.repository;

import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;
import io.reactivex.internal.operators.single.c_2;
import photoboothdomain.DeletePhotoDomainBody;
import photoboothdomain.PrivaRioConfig;
import photoboothdomain.ReportPhotoDomainBody;

/** Source of the app's data for use cases; implemented by PrivaRioStorage. */
public interface PhotoBoothRepository {

    c_2 isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody checkIfComponentDataIsLoadedDomainBody);

    c_2 reportPhoto(ReportPhotoDomainBody reportPhotoDomainBody);

    c_2 deletePhoto(DeletePhotoDomainBody deletePhotoDomainBody);

    c_2 loadPhotoPage(PrivaRioConfig privaRioConfig);
}
