package app.banner;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import com.quaderel.domain.repository.BannerRepository;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.base.SchedulersFacade;
import threading.AppSchedulers;

/**
 * Repository-backed request whose schedulers come from the platform computation scheduler and the
 * facade's I/O scheduler; it exposes no request method of its own.
 */
public final class BannerStreamSource
    extends ReactiveRequest {

    public final BannerRepository bannerRepository;

    public BannerStreamSource(
        BannerRepository _bannerRepository,
        SchedulersFacade schedulersFacade
    ) {
        Intrinsics.checkNotNullParameter(_bannerRepository, "_bannerRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        // The cast requires the facade to also implement IoSchedulerProvider, or construction
        // fails with ClassCastException.
        super(AppSchedulers.getComputationScheduler(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        bannerRepository = _bannerRepository;
    }
}
