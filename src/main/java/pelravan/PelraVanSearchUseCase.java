/*
 * Looks up the business matching component for a meeting and returns it as a typed Single built by
 * the base class's toSingle. The ReactiveRequest is built with the Android main thread scheduler,
 * the IO scheduler from the facade and the value 2.
 */
package pelravan;

import app.pelravan.GetPelraVanComponentForMeetingDomainBody;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.component.model.ComponentDomainModel;
import io.reactivex.Single;
import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.BusinessMatchingRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class PelraVanSearchUseCase extends ReactiveRequest {
    public final BusinessMatchingRepository pelraVanRepository;

    public PelraVanSearchUseCase(BusinessMatchingRepository _pelraVanRepository, SchedulersFacade schedulersFacade) {
        // Any facade that is not an IoSchedulerProvider makes this cast throw ClassCastException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);

        this.pelraVanRepository = _pelraVanRepository;
    }

    /** The business matching component a meeting belongs to. */
    public final Single<ComponentDomainModel> getComponentForMeeting(GetPelraVanComponentForMeetingDomainBody body) {
        // The result goes through toSingle, unlike createMeeting and rescheduleMeeting, which use
        // applySchedulers.
        return toSingle(this.pelraVanRepository.getComponentForMeeting(body));
    }
}
