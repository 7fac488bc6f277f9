/*
 * Holds a social media repository behind the ReactiveRequest base, configured with RxJava's
 * computation scheduler, the facade's I/O scheduler and the integer 2. It declares no request
 * method, so the repository is reached through the public field or the base.
 */
package app.socialmedia;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import com.quaderel.domain.repository.SocialMediaRepository;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.base.SchedulersFacade;
import io.reactivex.schedulers.Schedulers;

public final class SocialMediaNewsStreamSource extends ReactiveRequest {

    public final SocialMediaRepository socialMediaRepository;

    public SocialMediaNewsStreamSource(SocialMediaRepository _socialMediaRepository, SchedulersFacade schedulers) {
        // The facade is cast and used here before the null checks run, so a null facade throws
        // NullPointerException first.
        super(Schedulers.computation(), ((IoSchedulerProvider) schedulers).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_socialMediaRepository, "_socialMediaRepository");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        socialMediaRepository = _socialMediaRepository;
    }
}
