/*
 * Asks the repository, as VenuesStorage, for a component's stored venues and passes that
 * Observable to scheduleObservable, with the main thread and the facade's IO scheduler set up
 * through ReactiveRequest.
 */
package venues;

import app.scheduling.IoSchedulerProvider;
import com.quaderel.data.storage.venues.VenuesStorage;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.VenuesRepository;
import com.quaderel.domain.venues.model.VenueDomainModel;
import domain.base.ReactiveRequest;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observes the stored venues of a venues component, with their categories.
 */
public final class GetVenuesFromDbUseCase extends ReactiveRequest {
    public final VenuesRepository venuesRepository;

    public GetVenuesFromDbUseCase(VenuesRepository _venuesRepository, SchedulersFacade schedulersFacade) {
        // The facade's cast and getIoScheduler call run inside super, ahead of the null checks, so
        // a null facade fails here with NullPointerException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 3);
        Intrinsics.checkNotNullParameter(_venuesRepository, "_venuesRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.venuesRepository = _venuesRepository;
    }

    /** The component's venues, again on every change of the venues or their categories. */
    public final Observable<List<VenueDomainModel>> execute(GetVenuesFromComponentFromDBDomainBody body) {
        // body gets no null check and goes to the storage as given; the cast throws
        // ClassCastException if the repository is no VenuesStorage.
        return scheduleObservable(((VenuesStorage) venuesRepository).getVenuesFromComponentFromDB(body));
    }
}
