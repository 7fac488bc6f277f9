package app.banner;
import com.quaderel.domain.component.model.ComponentDomainModel;
import optional.BannerOptional;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import com.quaderel.domain.repository.BannerRepository;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.base.SchedulersFacade;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Repository-backed request whose schedulers are the main thread and the facade's I/O scheduler;
 * it exposes no request method of its own.
 */
public final class BannerStreamSource
    extends ReactiveRequest {

    public final BannerRepository bannerRepository;

    public BannerStreamSource(
        BannerRepository _bannerRepository,
        SchedulersFacade schedulersFacade
    ) {
        // The cast requires the facade to also implement IoSchedulerProvider, or construction
        // fails with ClassCastException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_bannerRepository, "_bannerRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        bannerRepository = _bannerRepository;
    }

    /** The event's banner component, empty when the event has none. */
    @SuppressWarnings("unchecked")
    public final io.reactivex.Single<BannerOptional<ComponentDomainModel>> execute(int eventId) {
        return toSingle(this.bannerRepository.getBannerComponentForEvent(eventId));
    }
}
