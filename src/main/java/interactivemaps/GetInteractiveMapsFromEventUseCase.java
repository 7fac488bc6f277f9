package interactivemaps;

import app.event.domain.EventIdDomainBody;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.InteractiveMapRepository;
import domain.base.ReactiveRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reads the stored interactive maps of every map component of one event.
 */
public final class GetInteractiveMapsFromEventUseCase extends ReactiveRequest {
    public final InteractiveMapRepository interactiveMapRepository;

    public GetInteractiveMapsFromEventUseCase(SchedulersFacade schedulersFacade, InteractiveMapRepository _interactiveMapRepository) {
        // The facade must be an IoSchedulerProvider, or this cast throws ClassCastException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_interactiveMapRepository, "_interactiveMapRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.interactiveMapRepository = _interactiveMapRepository;
    }

    /** The maps of the event's components, read from the database on the I/O scheduler. */
    public final io.reactivex.Single getInteractiveMapAttachmentsFromEvent(EventIdDomainBody body) {
        return toSingle(interactiveMapRepository.getInteractiveMapAttachmentsFromEvent(body));
    }
}
