/*
 * Wraps a banner repository so callers can observe a component's banners as an observable through
 * the shared ReactiveRequest base. The constructor gives the base the Android main-thread
 * scheduler, the facade's I/O scheduler and the integer 0. observeBanners then passes the storage
 * stream through the base's toSecondObservable.
 */
package app.banner;

import app.scheduling.IoSchedulerProvider;
import com.quaderel.data.storage.banner.BannerStorage;
import bannerbodies.GetBannersFromComponentDomainBody;
import domain.base.ReactiveRequest;
import com.quaderel.domain.repository.BannerRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.base.SchedulersFacade;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;

public final class BannerLoadObservable
    extends ReactiveRequest {

    public final BannerRepository bannerRepository;

    public BannerLoadObservable(
        BannerRepository _bannerRepository,
        SchedulersFacade schedulersFacade
    ) {
        // Java runs this super call before the null checks below, so a null facade fails at
        // getIoScheduler with NullPointerException and a facade that is not an IoSchedulerProvider
        // throws ClassCastException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 0);
        Intrinsics.checkNotNullParameter(_bannerRepository, "_bannerRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");

        bannerRepository = _bannerRepository;
    }

    public final ObservableSubscribeOn observeBanners(GetBannersFromComponentDomainBody request) {
        // The repository must really be a BannerStorage, or this cast throws ClassCastException
        // when the method is called rather than at construction.
        return toSecondObservable(((BannerStorage) bannerRepository).observeBannersFromComponent(request));
    }
}
