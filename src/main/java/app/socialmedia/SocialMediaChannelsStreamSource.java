package app.socialmedia;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import com.quaderel.domain.repository.SocialMediaRepository;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.base.SchedulersFacade;
import threading.AppSchedulers;

/**
 * Channel stream request; only its trailing argument, 0, sets it apart from the news source.
 */
public final class SocialMediaChannelsStreamSource extends ReactiveRequest {

    public final SocialMediaRepository socialMediaRepository;

    public SocialMediaChannelsStreamSource(SocialMediaRepository _socialMediaRepository, SchedulersFacade schedulers) {
        Intrinsics.checkNotNullParameter(_socialMediaRepository, "_socialMediaRepository");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        // The cast throws ClassCastException for a facade without I/O scheduler support.
        super(AppSchedulers.getComputationScheduler(), ((IoSchedulerProvider) schedulers).getIoScheduler(), 0);
        socialMediaRepository = _socialMediaRepository;
    }
}
