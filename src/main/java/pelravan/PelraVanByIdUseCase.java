/*
 * Loads the sessions of a meeting and returns them as a Single through the base class's toSingle.
 * The ReactiveRequest is built with the Android main thread scheduler, the IO scheduler from the
 * facade and the value 2.
 */
package pelravan;

import app.pelravan.LoadPelraVanMeetingSessionsDomainBody;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.data.storage.pelravan.PelraVanStorage;
import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import com.quaderel.domain.repository.BusinessMatchingRepository;

public final class PelraVanByIdUseCase extends ReactiveRequest {
    public final BusinessMatchingRepository pelraVanRepository;

    public PelraVanByIdUseCase(BusinessMatchingRepository _pelraVanRepository, SchedulersFacade schedulersFacade) {
        // Any facade that is not an IoSchedulerProvider makes this cast throw ClassCastException
        // before the repository is stored.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);

        this.pelraVanRepository = _pelraVanRepository;
    }

    /**
     * This class keeps no result between calls; each call builds a new Single from loadSessions
     * with the given params.
     */
    public final Single fetchMatching(LoadPelraVanMeetingSessionsDomainBody params) {
        // Requires the repository to be a PelraVanStorage; any other implementation throws
        // ClassCastException. The loaded sessions are wrapped through toSingle.
        return toSingle(((PelraVanStorage)this.pelraVanRepository).loadSessions(params));
    }
}
