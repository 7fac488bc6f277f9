package app.socialmedia;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import com.quaderel.domain.repository.SocialMediaRepository;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.base.SchedulersFacade;
import threading.AppSchedulers;

/**
 * Social media request with trailing argument 2; the facade must also be an IoSchedulerProvider.
 */
public final class SocialMediaNewsStreamSource extends ReactiveRequest {

    public final SocialMediaRepository socialMediaRepository;

    public SocialMediaNewsStreamSource(SocialMediaRepository _socialMediaRepository, SchedulersFacade schedulers) {
        Intrinsics.checkNotNullParameter(_socialMediaRepository, "_socialMediaRepository");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        // The cast throws ClassCastException for a facade without I/O scheduler support.
        super(AppSchedulers.getComputationScheduler(), ((IoSchedulerProvider) schedulers).getIoScheduler(), 2);
        socialMediaRepository = _socialMediaRepository;
    }
}
