package com.quaderel.domain.repository;

import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;

import ar.g_2;

import bannerbodies.GetBannersFromComponentDomainBody;
import bannerbodies.GetBannersFromEventDomainBody;
import bannerbodies.LoadBannersDomainBody;

import io.reactivex.internal.operators.single.c_2;

/** Source of the app's data for use cases; implemented by BannerStorage. */
public interface BannerRepository {
    c_2 getBannerComponentForEvent(int eventId);

    c_2 getBannersFromEvent(GetBannersFromEventDomainBody body);

    c_2 isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body);

    c_2 loadBanners(LoadBannersDomainBody body);

    g_2 observeBannersFromComponent(GetBannersFromComponentDomainBody body);
}
