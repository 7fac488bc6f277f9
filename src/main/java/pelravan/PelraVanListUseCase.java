/*
 * Creates a meeting through the business matching repository and returns its Single after the base
 * class's applySchedulers. The ReactiveRequest is built with the Android main thread scheduler,
 * the IO scheduler from the facade and the value 2.
 */
package pelravan;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.BusinessMatchingRepository;

import app.pelravan.CreatePelraVanMeetingDomainBody;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class PelraVanListUseCase extends ReactiveRequest {
    public final BusinessMatchingRepository pelraVanRepository;

    public PelraVanListUseCase(BusinessMatchingRepository _pelraVanRepository, SchedulersFacade schedulersFacade) {
        // Any facade that is not an IoSchedulerProvider makes this cast throw ClassCastException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);

        this.pelraVanRepository = _pelraVanRepository;
    }

    /** Sends a meeting request to the person. */
    public final Single createMeeting(CreatePelraVanMeetingDomainBody body) {
        // The repository Single is built when this method runs and handed to applySchedulers from
        // ReactiveRequest.
        return applySchedulers(this.pelraVanRepository.createMeeting(body));
    }
}
