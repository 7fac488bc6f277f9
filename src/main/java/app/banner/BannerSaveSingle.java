/*
 * Loads a group of banners through a banner repository and returns the result as an untyped Single
 * built by the ReactiveRequest base. Unlike the other banner requests, its first scheduler is
 * RxJava's computation scheduler rather than the main thread, paired with the facade's I/O
 * scheduler and the integer 2.
 */
package app.banner;

import app.scheduling.IoSchedulerProvider;
import com.quaderel.data.storage.banner.BannerStorage;
import bannerbodies.LoadBannersDomainBody;
import domain.base.ReactiveRequest;
import com.quaderel.domain.repository.BannerRepository;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.base.SchedulersFacade;
import io.reactivex.schedulers.Schedulers;

public final class BannerSaveSingle
    extends ReactiveRequest {

    public final BannerRepository bannerRepository;

    public BannerSaveSingle(
        BannerRepository _bannerRepository,
        SchedulersFacade schedulersFacade
    ) {
        super(Schedulers.computation(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_bannerRepository, "_bannerRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        bannerRepository = _bannerRepository;
    }

    public final io.reactivex.Single loadBannerGroup(LoadBannersDomainBody request) {
        // The BannerStorage cast throws ClassCastException if the repository is some other
        // implementation.
        return toSingle(((BannerStorage) bannerRepository).loadBanners(request));
    }
}
