/*
 * Serves as a Dagger factory that builds a new use case or task on every get call, choosing the
 * class by an integer kind fixed at construction. The first provider yields the repository the
 * chosen class needs, and the second yields the SchedulersFacade. Each branch of get resolves both
 * providers once and casts them to the types that kind expects. Kinds 0 to 28 each map to one
 * class, and any other value falls through to LoadVenuesUseCase.
 */
package events;

import pelravan.GetRecommendedPelraVanUseCase;
import dagger.internal.Factory;
import profile.GetLocalCurrentUserUseCase;
import profile.GetMyProfileUseCase;
import profile.GetUserProfileUseCase;
import profile.LoadMyProfileUseCase;
import profile.ObserveMyProfileUseCase;
import profile.UpdateMyProfileUseCase;
import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.repository.TicketRepository;
import com.quaderel.domain.repository.UnavailabilityRepository;
import com.quaderel.domain.repository.UserRepository;
import com.quaderel.domain.repository.VenuesRepository;
import javax.inject.Provider;
import restdomain.RestDomainRepository;
import com.quaderel.domain.base.SchedulersFacade;
import app.rest.RestDomainCacheTask;
import app.rest.RestDomainFetchTask;
import app.rest.RestDomainLoadTask;
import app.rest.RestDomainSyncTask;
import app.rest.UserFetchTask;
import app.rest.UserSyncTask;
import taxi.CancelTaxiUseCase;
import taxi.GetAddressFromLatLonUseCase;
import taxi.GetTaxiDestinationsUseCase;
import taxi.GetTaxiHistoryUseCase;
import taxi.GetTaxiOrdersUseCase;
import domain.ticket.TicketCreateRequest;
import domain.ticket.TicketDetailRequest;
import domain.ticket.TicketListRequest;
import domain.ticket.TicketUpdateRequest;
import treasurehunt.GetMyTreasureHuntTreasuresUseCase;
import treasurehunt.GetTreasureHuntLeaderBoardUseCase;
import treasurehunt.GetTreasureHuntUseCase;
import unavailability.ObserveDaysWithUnavailabilityUseCase;
import unavailability.SendUnavailabilityUseCase;
import venues.GetVenuesFromDbUseCase;
import venues.LoadVenuesUseCase;

/**
 * Creates one of several use cases, selected by {@code kind}, from a repository dependency
 * and the schedulers facade. The repository is always resolved before the schedulers.
 */
public final class UseCaseProvider implements Factory {

    /**
     * Selects the class that get builds; values outside 0 to 28, including negatives, build
     * LoadVenuesUseCase. A kind paired with providers of the wrong types fails only when get runs,
     * with ClassCastException.
     */
    public final int kind;

    /**
     * Supplies the repository: EventsRepository for kind 0; RestDomainRepository for 1 to 6, 11 to
     * 13 and 22 to 25; TicketRepository for 7 to 10; UnavailabilityRepository for 14 and 15;
     * UserRepository for 16 to 21, 26 and 27; and VenuesRepository for 28 and every other value.
     */
    public final Provider firstDependency;

    /**
     * Supplies the SchedulersFacade for every kind; for kind 0 it must also implement
     * IoSchedulerProvider, because the EventsUseCase constructor casts it.
     */
    public final Provider secondDependency;

    /**
     * The kind comes last in the parameter list even though it is the first field; nothing is
     * resolved here, so the providers are not touched until get is called.
     */
    public UseCaseProvider(Provider _firstDependency,
                           Provider _secondDependency,
                           int kind) {
        super();

        this.kind = kind;
        firstDependency = _firstDependency;
        secondDependency = _secondDependency;
    }

    /**
     * Returns a raw Object because the Factory interface is implemented without a type argument,
     * so callers must cast the result to the class that kind selects.
     */
    @Override
    public Object get() {
        // Each call resolves both providers again and constructs a new object, so this factory
        // keeps no result; two calls with the same kind give two distinct instances.
        switch (kind) {
            // Kind 0 builds EventsUseCase. Its constructor takes the facade first and the
            // repository second, so the repository is read into a local beforehand; Java evaluates
            // arguments left to right, and inlining it would resolve the schedulers first.
            case 0: {
                EventsRepository eventsRepository = (EventsRepository) firstDependency.get();
                return new EventsUseCase(
                        ((SchedulersFacade)
                                secondDependency
                                        .get()),
                        eventsRepository);
            }
            // Kinds 1 to 6, 11 to 13 and 22 to 25 follow the same pattern as kind 0 with a
            // RestDomainRepository: the repository is fetched into a local, then the facade is
            // passed first and the repository second, matching those constructors' parameter
            // order.
            case 1: {
                RestDomainRepository restDomainRepository = (RestDomainRepository) firstDependency.get();
                return new GetRecommendedPelraVanUseCase(
                        ((SchedulersFacade)
                                secondDependency
                                        .get()),
                        restDomainRepository);
            }
            // Kind 2 builds CancelTaxiUseCase; kinds 2 to 6 build classes from the taxi package
            // and differ only in the class constructed.
            case 2: {
                RestDomainRepository restDomainRepository = (RestDomainRepository) firstDependency.get();
                return new CancelTaxiUseCase(
                        ((SchedulersFacade)
                                secondDependency
                                        .get()),
                        restDomainRepository);
            }
            case 3: {
                RestDomainRepository restDomainRepository = (RestDomainRepository) firstDependency.get();
                return new GetAddressFromLatLonUseCase(
                        ((SchedulersFacade)
                                secondDependency
                                        .get()),
                        restDomainRepository);
            }
            case 4: {
                RestDomainRepository restDomainRepository = (RestDomainRepository) firstDependency.get();
                return new GetTaxiDestinationsUseCase(
                        ((SchedulersFacade)
                                secondDependency
                                        .get()),
                        restDomainRepository);
            }
            case 5: {
                RestDomainRepository restDomainRepository = (RestDomainRepository) firstDependency.get();
                return new GetTaxiOrdersUseCase(
                        ((SchedulersFacade)
                                secondDependency
                                        .get()),
                        restDomainRepository);
            }
            case 6: {
                RestDomainRepository restDomainRepository = (RestDomainRepository) firstDependency.get();
                return new GetTaxiHistoryUseCase(
                        ((SchedulersFacade)
                                secondDependency
                                        .get()),
                        restDomainRepository);
            }
            // Kinds 7 to 10 build the ticket requests, whose constructors take the repository
            // first, so both providers are read inline and the repository is still resolved before
            // the facade. For example, kind 9 yields new TicketCreateRequest(ticketRepository,
            // facade).
            case 7:
                return new TicketListRequest(
                        ((TicketRepository)
                                firstDependency.get()),
                        ((SchedulersFacade)
                                secondDependency
                                        .get()));
            case 8:
                return new TicketDetailRequest(
                        ((TicketRepository)
                                firstDependency.get()),
                        ((SchedulersFacade)
                                secondDependency
                                        .get()));
            case 9:
                return new TicketCreateRequest(
                        ((TicketRepository)
                                firstDependency.get()),
                        ((SchedulersFacade)
                                secondDependency
                                        .get()));
            case 10:
                return new TicketUpdateRequest(
                        ((TicketRepository)
                                firstDependency.get()),
                        ((SchedulersFacade)
                                secondDependency
                                        .get()));
            // Kinds 11 to 13 return to the facade-first order, so the RestDomainRepository is
            // again fetched into a local before the facade.
            case 11: {
                RestDomainRepository restDomainRepository = (RestDomainRepository) firstDependency.get();
                return new GetMyTreasureHuntTreasuresUseCase(
                        ((SchedulersFacade)
                                secondDependency
                                        .get()),
                        restDomainRepository);
            }
            case 12: {
                RestDomainRepository restDomainRepository = (RestDomainRepository) firstDependency.get();
                return new GetTreasureHuntLeaderBoardUseCase(
                        ((SchedulersFacade)
                                secondDependency
                                        .get()),
                        restDomainRepository);
            }
            case 13: {
                RestDomainRepository restDomainRepository = (RestDomainRepository) firstDependency.get();
                return new GetTreasureHuntUseCase(
                        ((SchedulersFacade)
                                secondDependency
                                        .get()),
                        restDomainRepository);
            }
            // Kinds 14 and 15 take an UnavailabilityRepository first and the facade second, both
            // read inline.
            case 14:
                return new ObserveDaysWithUnavailabilityUseCase(
                        ((UnavailabilityRepository)
                                firstDependency.get()),
                        ((SchedulersFacade)
                                secondDependency
                                        .get()));
            case 15:
                return new SendUnavailabilityUseCase(
                        ((UnavailabilityRepository)
                                firstDependency.get()),
                        ((SchedulersFacade)
                                secondDependency
                                        .get()));
            // Kinds 16 to 21 all take a UserRepository and the facade in that order; the six cases
            // differ only in the class constructed from the same pair.
            case 16:
                return new GetLocalCurrentUserUseCase(
                        ((UserRepository)
                                firstDependency.get()),
                        ((SchedulersFacade)
                                secondDependency
                                        .get()));
            case 17:
                return new GetMyProfileUseCase(
                        ((UserRepository)
                                firstDependency.get()),
                        ((SchedulersFacade)
                                secondDependency
                                        .get()));
            case 18:
                return new GetUserProfileUseCase(
                        ((UserRepository)
                                firstDependency.get()),
                        ((SchedulersFacade)
                                secondDependency
                                        .get()));
            case 19:
                return new ObserveMyProfileUseCase(
                        ((UserRepository)
                                firstDependency.get()),
                        ((SchedulersFacade)
                                secondDependency
                                        .get()));
            case 20:
                return new LoadMyProfileUseCase(
                        ((UserRepository)
                                firstDependency.get()),
                        ((SchedulersFacade)
                                secondDependency
                                        .get()));
            case 21:
                return new UpdateMyProfileUseCase(
                        ((UserRepository)
                                firstDependency.get()),
                        ((SchedulersFacade)
                                secondDependency
                                        .get()));
            // Kinds 22 to 25 build tasks from the app.rest package with the same local-first
            // RestDomainRepository pattern as kinds 1 to 6.
            case 22: {
                RestDomainRepository restDomainRepository = (RestDomainRepository) firstDependency.get();
                return new RestDomainSyncTask(
                        ((SchedulersFacade)
                                secondDependency
                                        .get()),
                        restDomainRepository);
            }
            case 23: {
                RestDomainRepository restDomainRepository = (RestDomainRepository) firstDependency.get();
                return new RestDomainFetchTask(
                        ((SchedulersFacade)
                                secondDependency
                                        .get()),
                        restDomainRepository);
            }
            case 24: {
                RestDomainRepository restDomainRepository = (RestDomainRepository) firstDependency.get();
                return new RestDomainCacheTask(
                        ((SchedulersFacade)
                                secondDependency
                                        .get()),
                        restDomainRepository);
            }
            case 25: {
                RestDomainRepository restDomainRepository = (RestDomainRepository) firstDependency.get();
                return new RestDomainLoadTask(
                        ((SchedulersFacade)
                                secondDependency
                                        .get()),
                        restDomainRepository);
            }
            // Kinds 26 and 27 build user tasks with the repository-first argument order, as in
            // kinds 16 to 21.
            case 26:
                return new UserSyncTask(
                        ((UserRepository)
                                firstDependency.get()),
                        ((SchedulersFacade)
                                secondDependency
                                        .get()));
            case 27:
                return new UserFetchTask(
                        ((UserRepository)
                                firstDependency.get()),
                        ((SchedulersFacade)
                                secondDependency
                                        .get()));
            // Kind 28 is the last explicit case and builds GetVenuesFromDbUseCase from a
            // VenuesRepository.
            case 28:
                return new GetVenuesFromDbUseCase(
                        ((VenuesRepository)
                                firstDependency.get()),
                        ((SchedulersFacade)
                                secondDependency
                                        .get()));
            // Every kind not matched above lands here, so an out-of-range value such as 29 or -1
            // yields LoadVenuesUseCase without any error and then requires the first provider to
            // supply a VenuesRepository.
            default:
                return new LoadVenuesUseCase(
                        ((VenuesRepository)
                                firstDependency.get()),
                        ((SchedulersFacade)
                                secondDependency
                                        .get()));
        }
    }
}
