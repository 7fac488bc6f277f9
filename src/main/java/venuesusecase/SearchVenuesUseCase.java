/*
 * Runs a venue search: invoke checks params, asks the repository's searchVenues for the matching
 * list and returns it through toSingle, with the main thread and the facade's IO scheduler handed
 * to ReactiveRequest.
 */
package venuesusecase;

import domain.base.ReactiveRequest;

import app.scheduling.IoSchedulerProvider;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;

import com.quaderel.domain.repository.VenuesRepository;
import venues.SearchVenuesDomainBody;
import com.quaderel.domain.venues.model.VenueDomainModel;

import com.quaderel.domain.base.SchedulersFacade;

/**
 * The venues of a component that match the query.
 */
public final class SearchVenuesUseCase extends ReactiveRequest {

    public final VenuesRepository venuesRepository;

    public SearchVenuesUseCase(@NotNull VenuesRepository _venuesRepository,
            @NotNull SchedulersFacade schedulersFacade) {
        // The facade is cast and read in the super call, before the checks below, so a null one
        // throws NullPointerException despite @NotNull, and one that is no IoSchedulerProvider
        // throws ClassCastException.
        super(
                AndroidSchedulers.mainThread(), ((IoSchedulerProvider)schedulersFacade).getIoScheduler(), 2
        );
        Intrinsics.checkNotNullParameter(_venuesRepository, "_venuesRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.venuesRepository = _venuesRepository;
    }

    @SuppressWarnings("unchecked")
    @NotNull
    public final Single<List<VenueDomainModel>> invoke(@NotNull SearchVenuesDomainBody params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // searchVenues is called on the VenuesRepository type itself, with no cast to a storage
        // class.
        return toSingle(this.venuesRepository.searchVenues(params));
    }
}
