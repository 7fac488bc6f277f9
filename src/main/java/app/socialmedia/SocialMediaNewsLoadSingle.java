/*
 * Loads social media news for a request body through a social media repository and returns an
 * untyped Single built by the ReactiveRequest base. The base is given RxJava's computation
 * scheduler, the facade's I/O scheduler and the integer 2.
 */
package app.socialmedia;

import app.scheduling.IoSchedulerProvider;
import com.quaderel.data.storage.socialmedia.SocialMediaStorage;
import domain.base.ReactiveRequest;
import com.quaderel.domain.repository.SocialMediaRepository;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.base.SchedulersFacade;
import io.reactivex.schedulers.Schedulers;

public final class SocialMediaNewsLoadSingle extends ReactiveRequest {

    public final SocialMediaRepository socialMediaRepository;

    public SocialMediaNewsLoadSingle(SocialMediaRepository _socialMediaRepository, SchedulersFacade schedulers) {
        super(Schedulers.computation(), ((IoSchedulerProvider) schedulers).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_socialMediaRepository, "_socialMediaRepository");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        socialMediaRepository = _socialMediaRepository;
    }

    public final io.reactivex.Single loadSocialMediaNews(SocialMediaNewsRequestBody request) {
        // The repository must be a SocialMediaStorage; any other type makes this cast throw
        // ClassCastException on each call.
        return toSingle(((SocialMediaStorage) socialMediaRepository).loadSocialMediaNews(request));
    }
}
