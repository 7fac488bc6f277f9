package app.banner;

import app.scheduling.IoSchedulerProvider;
import com.quaderel.data.storage.banner.BannerStorage;
import bannerbodies.GetBannersFromEventDomainBody;
import domain.base.ReactiveRequest;
import com.quaderel.domain.repository.BannerRepository;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.base.SchedulersFacade;
import threading.AppSchedulers;

/**
 * Wraps the repository's event banner query as a single-result request.
 */
public final class BannerLoadSingle
    extends ReactiveRequest {

    public final BannerRepository bannerRepository;

    public BannerLoadSingle(
        BannerRepository _bannerRepository,
        SchedulersFacade schedulersFacade
    ) {
        Intrinsics.checkNotNullParameter(_bannerRepository, "_bannerRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        // Needs a facade that is also an IoSchedulerProvider; the computation scheduler is always
        // the shared app one.
        super(AppSchedulers.getComputationScheduler(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        bannerRepository = _bannerRepository;
    }

    /**
     * Each call builds a new Single; nothing runs until it is subscribed.
     */
    public final io.reactivex.internal.operators.single.e_2 loadBanners(GetBannersFromEventDomainBody request) {
        // The repository must be a BannerStorage, or the cast throws here.
        return toSingle(((BannerStorage) bannerRepository).getBannersFromEvent(request));
    }
}
