/*
 * Loads the banners attached to an event as a Single list of banner models, using a banner
 * repository held behind the ReactiveRequest base. The base gets the main-thread scheduler, the
 * facade's I/O scheduler and the integer 2, and loadBanners wraps the storage call with toSingle.
 */
package app.banner;

import app.scheduling.IoSchedulerProvider;
import com.quaderel.data.storage.banner.BannerStorage;
import bannerbodies.GetBannersFromEventDomainBody;
import domain.base.ReactiveRequest;
import com.quaderel.domain.repository.BannerRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.base.SchedulersFacade;

public final class BannerLoadSingle
    extends ReactiveRequest {

    public final BannerRepository bannerRepository;

    public BannerLoadSingle(
        BannerRepository _bannerRepository,
        SchedulersFacade schedulersFacade
    ) {
        // Needs a facade that is also an IoSchedulerProvider.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        // These checks run only after the super call has already used the facade, so a null facade
        // throws NullPointerException there first.
        Intrinsics.checkNotNullParameter(_bannerRepository, "_bannerRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        bannerRepository = _bannerRepository;
    }

    public final io.reactivex.Single<java.util.List<banners.BannerDomainModel>> loadBanners(GetBannersFromEventDomainBody request) {
        // The repository is cast to BannerStorage on every call; any other repository type throws
        // ClassCastException here.
        return toSingle(((BannerStorage) bannerRepository).getBannersFromEvent(request));
    }
}
