/*
 * Serves as one Dagger Factory for many use cases: the kind fixed at construction chooses which
 * use case get() builds, and the two providers supply its constructor arguments. Each get() call
 * reads both providers once and returns a new instance, with nothing cached. What each provider
 * must yield depends on kind, so the pairing of kind and providers has to match the selected case,
 * or get() throws ClassCastException.
 */
package app.bookings;

import app.jalmeno.PelraVanPageLoader;
import app.jalmeno.PelraVanPaginator;
import app.jalmeno.PelraVanRefresher;
import app.domain.eventcomponents.EventLoadUseCase;
import app.domain.eventcomponents.EventsLoadUseCase;
import app.domain.eventcomponents.LoadEventComponentsUseCaseHolder;
import app.event.usecase.EventIdsUseCase;
import app.event.usecase.EventQueryUseCase;
import app.event.usecase.RestDomainUseCase;
import app.event.usecase.RestFetchUseCase;
import app.event.usecase.RestSyncUseCase;
import app.event.usecase.StorageUseCase;
import auth.usecases.AuthApiActionUseCase;
import auth.usecases.AuthApiRequestUseCase;
import auth.usecases.AuthApiUseCase;
import pelravan.PelraVanAcceptUseCase;
import pelravan.PelraVanByIdUseCase;
import pelravan.PelraVanCancelUseCase;
import pelravan.PelraVanListUseCase;
import pelravan.PelraVanRejectUseCase;
import pelravan.PelraVanRemoveUseCase;
import pelravan.PelraVanSearchUseCase;
import pelravan.PelraVanUpdateUseCase;
import pelravan.RestDomainDeleteUseCase;
import pelravan.RestDomainFetchUseCase;
import pelravan.RestDomainSaveUseCase;
import com.quaderel.domain.component.usecase.GetPelraVanComponentsUseCase;
import com.quaderel.domain.component.usecase.GetResourcesComponentsUseCase;
import com.quaderel.domain.component.usecase.LoadEventComponentsUseCase;
import com.quaderel.domain.event.usecase.DeleteEventsUseCase;
import domain.remote.AuthApiManager;
import domain.remote.RestDomainRepository;
import com.quaderel.domain.repository.BookingRepository;
import com.quaderel.domain.repository.BusinessMatchingRepository;
import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.storage.StorageRepository;
import com.quaderel.domain.base.SchedulersFacade;
import dagger.internal.Factory;

// Builds the use case selected by kind from the two injected providers.
public final class ProviderSwitch implements Factory {

    /**
     * Chooses the case in get(); values 0 to 28 have their own case, and any other value, negative
     * ones included, builds an EventQueryUseCase.
     */
    public final int kind;

    /**
     * Yields the repository for kinds 0 to 14, the SchedulersFacade for kinds 15 to 19 and 23
     * upward, and the AuthApiManager for kinds 20 to 22.
     */
    public final javax.inject.Provider firstProvider;

    /**
     * Yields the SchedulersFacade for kinds 0 to 14 and 20 to 22; for the rest it yields an
     * EventsRepository, RestDomainRepository or StorageRepository, or for kind 19 a
     * LoadEventComponentsUseCase.
     */
    public final javax.inject.Provider secondProvider;

    /**
     * Takes kind last, after the providers; the providers are only stored here and first called
     * from get(), so a wrong pairing shows up only when the factory is used.
     */
    public ProviderSwitch(final javax.inject.Provider firstProvider, final javax.inject.Provider secondProvider, final int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Because every branch uses new, two calls give two distinct use case instances unless a
     * Dagger scope wraps this factory.
     */
    @Override
    public final Object get() {
        // Each case casts the provider results to the types its use case needs; the casts are
        // checked, so a provider of the wrong type fails here with ClassCastException, for example
        // kind 15 with an EventsRepository as firstProvider.
        return switch (this.kind) {
            // Kind 0 builds the BookingCompletableUseCase, whose constructor casts the facade to
            // IoSchedulerProvider, so the facade must also be one.
            case 0 -> {
                final BookingRepository _bookingRepository = (BookingRepository) this.firstProvider.get();
                final SchedulersFacade schedulersFacade = (SchedulersFacade) this.secondProvider.get();
                yield new BookingCompletableUseCase(_bookingRepository, schedulersFacade);
            }
            // Kinds 1 to 5 share one shape: a BusinessMatchingRepository from the first provider
            // and a SchedulersFacade from the second, passed to the constructor in that order.
            case 1 -> {
                final BusinessMatchingRepository _pelraVanRepository = (BusinessMatchingRepository) this.firstProvider.get();
                final SchedulersFacade schedulersFacade = (SchedulersFacade) this.secondProvider.get();
                yield new PelraVanPageLoader(_pelraVanRepository, schedulersFacade);
            }
            case 2 -> {
                final BusinessMatchingRepository _pelraVanRepository = (BusinessMatchingRepository) this.firstProvider.get();
                final SchedulersFacade schedulersFacade = (SchedulersFacade) this.secondProvider.get();
                yield new PelraVanRefresher(_pelraVanRepository, schedulersFacade);
            }
            case 3 -> {
                final BusinessMatchingRepository _pelraVanRepository = (BusinessMatchingRepository) this.firstProvider.get();
                final SchedulersFacade schedulersFacade = (SchedulersFacade) this.secondProvider.get();
                yield new PelraVanPaginator(_pelraVanRepository, schedulersFacade);
            }
            case 4 -> {
                final BusinessMatchingRepository _pelraVanRepository = (BusinessMatchingRepository) this.firstProvider.get();
                final SchedulersFacade schedulersFacade = (SchedulersFacade) this.secondProvider.get();
                yield new PelraVanListUseCase(_pelraVanRepository, schedulersFacade);
            }
            case 5 -> {
                final BusinessMatchingRepository _pelraVanRepository = (BusinessMatchingRepository) this.firstProvider.get();
                final SchedulersFacade schedulersFacade = (SchedulersFacade) this.secondProvider.get();
                yield new PelraVanSearchUseCase(_pelraVanRepository, schedulersFacade);
            }
            // Kinds 6 to 8 read the RestDomainRepository from the first provider but pass the
            // facade first to the constructor; since the two parameters have different types, the
            // order here must follow those constructors.
            case 6 -> {
                final RestDomainRepository _restDomainRepository = (RestDomainRepository) this.firstProvider.get();
                final SchedulersFacade facade = (SchedulersFacade) this.secondProvider.get();
                yield new RestDomainFetchUseCase(facade, _restDomainRepository);
            }
            case 7 -> {
                final RestDomainRepository _restDomainRepository = (RestDomainRepository) this.firstProvider.get();
                final SchedulersFacade facade = (SchedulersFacade) this.secondProvider.get();
                yield new RestDomainSaveUseCase(facade, _restDomainRepository);
            }
            case 8 -> {
                final RestDomainRepository _restDomainRepository = (RestDomainRepository) this.firstProvider.get();
                final SchedulersFacade facade = (SchedulersFacade) this.secondProvider.get();
                yield new RestDomainDeleteUseCase(facade, _restDomainRepository);
            }
            // Kinds 9 to 14 take the same BusinessMatchingRepository and SchedulersFacade pair as
            // kinds 1 to 5, in the same order.
            case 9 -> {
                final BusinessMatchingRepository _pelraVanRepository = (BusinessMatchingRepository) this.firstProvider.get();
                final SchedulersFacade schedulersFacade = (SchedulersFacade) this.secondProvider.get();
                yield new PelraVanByIdUseCase(_pelraVanRepository, schedulersFacade);
            }
            case 10 -> {
                final BusinessMatchingRepository _pelraVanRepository = (BusinessMatchingRepository) this.firstProvider.get();
                final SchedulersFacade schedulersFacade = (SchedulersFacade) this.secondProvider.get();
                yield new PelraVanAcceptUseCase(_pelraVanRepository, schedulersFacade);
            }
            case 11 -> {
                final BusinessMatchingRepository _pelraVanRepository = (BusinessMatchingRepository) this.firstProvider.get();
                final SchedulersFacade schedulersFacade = (SchedulersFacade) this.secondProvider.get();
                yield new PelraVanRejectUseCase(_pelraVanRepository, schedulersFacade);
            }
            case 12 -> {
                final BusinessMatchingRepository _pelraVanRepository = (BusinessMatchingRepository) this.firstProvider.get();
                final SchedulersFacade schedulersFacade = (SchedulersFacade) this.secondProvider.get();
                yield new PelraVanCancelUseCase(_pelraVanRepository, schedulersFacade);
            }
            case 13 -> {
                final BusinessMatchingRepository _pelraVanRepository = (BusinessMatchingRepository) this.firstProvider.get();
                final SchedulersFacade schedulersFacade = (SchedulersFacade) this.secondProvider.get();
                yield new PelraVanUpdateUseCase(_pelraVanRepository, schedulersFacade);
            }
            case 14 -> {
                final BusinessMatchingRepository _pelraVanRepository = (BusinessMatchingRepository) this.firstProvider.get();
                final SchedulersFacade schedulersFacade = (SchedulersFacade) this.secondProvider.get();
                yield new PelraVanRemoveUseCase(_pelraVanRepository, schedulersFacade);
            }
            // From kind 15 on the provider order flips: the first provider yields the
            // SchedulersFacade, and kinds 15 to 18 take an EventsRepository from the second.
            case 15 -> {
                final SchedulersFacade _schedulers = (SchedulersFacade) this.firstProvider.get();
                final EventsRepository eventsRepository = (EventsRepository) this.secondProvider.get();
                yield new EventsLoadUseCase(_schedulers, eventsRepository);
            }
            case 16 -> {
                final SchedulersFacade _schedulers = (SchedulersFacade) this.firstProvider.get();
                final EventsRepository eventsRepository = (EventsRepository) this.secondProvider.get();
                yield new GetPelraVanComponentsUseCase(_schedulers, eventsRepository);
            }
            case 17 -> {
                final SchedulersFacade _schedulers = (SchedulersFacade) this.firstProvider.get();
                final EventsRepository eventsRepository = (EventsRepository) this.secondProvider.get();
                yield new EventLoadUseCase(_schedulers, eventsRepository);
            }
            case 18 -> {
                final SchedulersFacade _schedulers = (SchedulersFacade) this.firstProvider.get();
                final EventsRepository eventsRepository = (EventsRepository) this.secondProvider.get();
                yield new GetResourcesComponentsUseCase(_schedulers, eventsRepository);
            }
            // Kind 19 is the only case whose second provider yields another use case, a
            // LoadEventComponentsUseCase, which LoadEventComponentsUseCaseHolder receives.
            case 19 -> {
                final SchedulersFacade _schedulers = (SchedulersFacade) this.firstProvider.get();
                final LoadEventComponentsUseCase loadEventComponentsUseCase = (LoadEventComponentsUseCase) this.secondProvider.get();
                yield new LoadEventComponentsUseCaseHolder(_schedulers, loadEventComponentsUseCase);
            }
            // Kinds 20 to 22 read the AuthApiManager first and the facade second, yet pass the
            // facade first to the constructor.
            case 20 -> {
                final AuthApiManager authApiManager = (AuthApiManager) this.firstProvider.get();
                final SchedulersFacade _schedulers = (SchedulersFacade) this.secondProvider.get();
                yield new AuthApiUseCase(_schedulers, authApiManager);
            }
            case 21 -> {
                final AuthApiManager authApiManager = (AuthApiManager) this.firstProvider.get();
                final SchedulersFacade _schedulers = (SchedulersFacade) this.secondProvider.get();
                yield new AuthApiRequestUseCase(_schedulers, authApiManager);
            }
            case 22 -> {
                final AuthApiManager authApiManager = (AuthApiManager) this.firstProvider.get();
                final SchedulersFacade _schedulers = (SchedulersFacade) this.secondProvider.get();
                yield new AuthApiActionUseCase(_schedulers, authApiManager);
            }
            // Kind 23 pairs the facade with a RestDomainRepository, in the order the providers
            // give them.
            case 23 -> {
                final SchedulersFacade schedulersFacade = (SchedulersFacade) this.firstProvider.get();
                final RestDomainRepository restDomainRepository = (RestDomainRepository) this.secondProvider.get();
                yield new RestDomainUseCase(schedulersFacade, restDomainRepository);
            }
            // Kind 24 is the only case that takes a StorageRepository.
            case 24 -> {
                final SchedulersFacade _schedulers = (SchedulersFacade) this.firstProvider.get();
                final StorageRepository storageRepository = (StorageRepository) this.secondProvider.get();
                yield new StorageUseCase(_schedulers, storageRepository);
            }
            // Kinds 25 and 26 take the facade and an EventsRepository, like kinds 15 to 18.
            case 25 -> {
                final SchedulersFacade _schedulers = (SchedulersFacade) this.firstProvider.get();
                final EventsRepository eventsRepository = (EventsRepository) this.secondProvider.get();
                yield new DeleteEventsUseCase(_schedulers, eventsRepository);
            }
            case 26 -> {
                final SchedulersFacade _schedulers = (SchedulersFacade) this.firstProvider.get();
                final EventsRepository eventsRepository = (EventsRepository) this.secondProvider.get();
                yield new EventIdsUseCase(_schedulers, eventsRepository);
            }
            // Kinds 27 and 28 take the facade and a RestDomainRepository, like kind 23.
            case 27 -> {
                final SchedulersFacade _schedulers = (SchedulersFacade) this.firstProvider.get();
                final RestDomainRepository restDomainRepository = (RestDomainRepository) this.secondProvider.get();
                yield new RestFetchUseCase(_schedulers, restDomainRepository);
            }
            case 28 -> {
                final SchedulersFacade _schedulers = (SchedulersFacade) this.firstProvider.get();
                final RestDomainRepository restDomainRepository = (RestDomainRepository) this.secondProvider.get();
                yield new RestSyncUseCase(_schedulers, restDomainRepository);
            }
            // Every kind not matched above lands here, so 29, or a mistyped value such as 30 or
            // -1, builds an EventQueryUseCase without error and needs an EventsRepository from the
            // second provider.
            default -> {
                final SchedulersFacade _schedulers = (SchedulersFacade) this.firstProvider.get();
                final EventsRepository eventsRepository = (EventsRepository) this.secondProvider.get();
                yield new EventQueryUseCase(_schedulers, eventsRepository);
            }
        };
    }
}
