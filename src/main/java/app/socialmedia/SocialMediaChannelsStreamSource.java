/*
 * Holds a social media repository behind the ReactiveRequest base, configured with the main-thread
 * scheduler, the facade's I/O scheduler and the integer 0. It declares no request method, so the
 * repository is reached through the public field or the base.
 */
package app.socialmedia;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import com.quaderel.domain.repository.SocialMediaRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.base.SchedulersFacade;

public final class SocialMediaChannelsStreamSource extends ReactiveRequest {

    public final SocialMediaRepository socialMediaRepository;

    public SocialMediaChannelsStreamSource(SocialMediaRepository _socialMediaRepository, SchedulersFacade schedulers) {
        // Runs before the null checks, so a null facade throws NullPointerException at
        // getIoScheduler, and a facade of another type throws ClassCastException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulers).getIoScheduler(), 0);
        Intrinsics.checkNotNullParameter(_socialMediaRepository, "_socialMediaRepository");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        socialMediaRepository = _socialMediaRepository;
    }
}
