/*
 * Decides, as a Single<Boolean>, whether a banner is shown for a given request body. execute wraps
 * the body in a Single that emits it, then flat-maps it through a step object built from this
 * instance and the body. The answer is whatever that step's Single emits, and the chain is handed
 * to the inherited toSingle.
 */
package com.quaderel.domain.banner.usecase;

import app.banner.BannerFunctionAdapter;

import banner.ShouldShowBannerDomainBody;

import domain.base.ReactiveRequest;


import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.Single;

import preferences.BannerSharedPreferencesRepository;

import com.quaderel.domain.repository.BannerRepository;
import com.quaderel.domain.storage.StorageRepository;

import com.quaderel.domain.base.SchedulersFacade;

public final class ShouldShowBannerUseCase extends ReactiveRequest {

    public final StorageRepository storageRepository;
    public final BannerRepository bannerRepository;
    public final BannerSharedPreferencesRepository bannerSharedPreferencesRepository;

    public ShouldShowBannerUseCase(StorageRepository _storageRepository,
                                   BannerRepository _bannerRepository,
                                   BannerSharedPreferencesRepository _bannerSharedPreferencesRepository,
                                   SchedulersFacade schedulersFacade) {
        // Only the IO scheduler is taken from schedulersFacade; the facade itself is not stored in
        // a field.
        super(AndroidSchedulers.mainThread(), schedulersFacade.getIoScheduler(), 2);

        this.storageRepository = _storageRepository;
        this.bannerRepository = _bannerRepository;
        this.bannerSharedPreferencesRepository = _bannerSharedPreferencesRepository;
    }

    public final Single<Boolean> execute(ShouldShowBannerDomainBody domainBody) {
        // Nothing runs here: the body is emitted only once the returned Single is subscribed, so
        // the step also runs only at subscription.
        SingleJust single = new SingleJust(domainBody);
        BannerFunctionAdapter transform = new BannerFunctionAdapter(1, new ShouldShowBannerUseCase$execute$1(this, domainBody));

        // If the step throws or its Single fails, the returned Single fails with that error
        // instead of emitting a Boolean.
        return toSingle(new SingleFlatMap(single, transform));
    }
}
