/*
 * Banner operations: each Single method emits once or fails, and observeBannersFromComponent is
 * the only Observable, which can emit many times. No return type names the emitted value.
 */
package com.quaderel.domain.repository;

import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;

import io.reactivex.Observable;

import bannerbodies.GetBannersFromComponentDomainBody;
import bannerbodies.GetBannersFromEventDomainBody;
import bannerbodies.LoadBannersDomainBody;

import io.reactivex.Single;

/** Source of the app's data for use cases; implemented by BannerStorage. */
public interface BannerRepository {
    /**
     * Takes a bare event id, while the other methods take body objects.
     */
    Single getBannerComponentForEvent(int eventId);

    Single getBannersFromEvent(GetBannersFromEventDomainBody body);

    Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body);

    Single loadBanners(LoadBannersDomainBody body);

    Observable observeBannersFromComponent(GetBannersFromComponentDomainBody body);
}
