/*
 * Reschedules a meeting through the business matching repository and returns the repository's
 * Single after the base class's applySchedulers. The ReactiveRequest is built with the Android
 * main thread scheduler, the IO scheduler from the facade and the value 2.
 */
package pelravan;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.BusinessMatchingRepository;

import app.pelravan.ReschedulePelraVanMeetingDomainBody;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class PelraVanRemoveUseCase extends ReactiveRequest {
    public final BusinessMatchingRepository pelraVanRepository;

    public PelraVanRemoveUseCase(BusinessMatchingRepository _pelraVanRepository, SchedulersFacade schedulersFacade) {
        // Any facade that is not an IoSchedulerProvider makes this cast throw ClassCastException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);

        this.pelraVanRepository = _pelraVanRepository;
    }

    /** Moves a meeting to another time slot or place. */
    public final Single rescheduleMeeting(ReschedulePelraVanMeetingDomainBody body) {
        // The body goes to the repository unchanged; the repository Single is built here and
        // wrapped by applySchedulers.
        return applySchedulers(this.pelraVanRepository.rescheduleMeeting(body));
    }
}
