/*
 * Builds, as a single Dagger Factory, one of 30 classes chosen by a fixed index, pulling both
 * constructor arguments from two Providers on every get(). Each call asks firstProvider, then
 * secondProvider, and returns a fresh instance, so nothing is cached here. Which provider must
 * supply which type depends on the index: the repository comes first for most cases, but the
 * SchedulersFacade comes first for 13, 14, 15 and 17. A wrong pairing of index and providers is
 * not detected when the factory is built; it surfaces as a ClassCastException on the first get().
 */
package app.domain.inbox;

import com.quaderel.domain.initialization.InitializationUseCase;
import com.quaderel.domain.tormetor.usecase.GetTormeTorComponentUseCase;
import dagger.internal.Factory;
import interactivemap.InteractiveMapCategoryUseCase;
import interactivemap.InteractiveMapLocationUseCase;
import interactivemap.InteractiveMapLocationsUseCase;
import interactivemap.InteractiveMapSaveUseCase;
import interactivemap.SearchInteractiveMapLocationsUseCase;
import lead.scan.TormeTorCounter;
import lead.scan.TormeTorDeleter;
import lead.scan.TormeTorFinder;
import lead.scan.TormeTorLoader;
import lead.scan.TormeTorSaver;
import lead.scan.TormeTorSearcher;
import lead.scan.TormeTorUpdater;
import lead.scan.RestDomainLoader;
import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.repository.InboxRepository;
import com.quaderel.domain.repository.InteractiveMapRepository;
import com.quaderel.domain.repository.LeadScanRepository;
import com.quaderel.domain.repository.NotificationsRepository;
import com.quaderel.domain.storage.StorageRepository;
import javax.inject.Provider;
import app.rest.repositories.RestDomainRepository;
import com.quaderel.domain.base.SchedulersFacade;
import storage.StorageQueryUseCase;
import storage.StorageUseCase;

/**
 * Creates the use case selected by {@code index}, taking its two dependencies from the given providers.
 */
public final class InboxUseCaseProvider
        implements
        Factory {
    /**
     * Supplies the argument read first in get(); its required type is set by index, as the
     * per-case casts show.
     */
    public final Provider firstProvider;
    /**
     * Supplies the argument read second; for indexes 13, 14, 15 and 17 this is the repository
     * rather than the SchedulersFacade.
     */
    public final Provider secondProvider;
    /**
     * Selects which class get() builds; any value outside 0 to 28 falls through to TormeTorFinder.
     */
    public final int index;

    /**
     * Stores the two providers and the index without calling or checking them, so no dependency is
     * created until get().
     */
    public InboxUseCaseProvider(final Provider firstParameterGenericType,
                                final Provider secondParameterGenericType,
                                final int index) {
        // index is final, so one factory instance always builds the same class.
        this.index = index;
        this.firstProvider = firstParameterGenericType;
        this.secondProvider = secondParameterGenericType;

    }

    @Override
    public final Object get() {
        // Assigned exactly once in every branch, including default, which the final local requires
        // for the return below to compile.
        final Object object;
        switch (this.index) {
            case 0: {
                // Indexes 0 through 7 all take InboxRepository then SchedulersFacade and pass them
                // to the constructor in that order; they differ only in the class built.
                final InboxRepository a = (InboxRepository) this.firstProvider.get();
                // The facade handed to indexes 0 to 8 must also be an IoSchedulerProvider, since
                // those constructors cast it; this line only checks SchedulersFacade.
                final SchedulersFacade b = (SchedulersFacade) this.secondProvider.get();
                object = new SendInboxMessageUseCase(a, b);
                break;
            }
            case 1: {
                final InboxRepository a = (InboxRepository) this.firstProvider.get();
                final SchedulersFacade b = (SchedulersFacade) this.secondProvider.get();
                object = new SendInboxReplyUseCase(a, b);
                break;
            }
            case 2: {
                final InboxRepository a = (InboxRepository) this.firstProvider.get();
                final SchedulersFacade b = (SchedulersFacade) this.secondProvider.get();
                object = new GetInboxThreadUseCase(a, b);
                break;
            }
            case 3: {
                final InboxRepository a = (InboxRepository) this.firstProvider.get();
                final SchedulersFacade b = (SchedulersFacade) this.secondProvider.get();
                object = new GetInboxMessagesUseCase(a, b);
                break;
            }
            case 4: {
                final InboxRepository a = (InboxRepository) this.firstProvider.get();
                final SchedulersFacade b = (SchedulersFacade) this.secondProvider.get();
                // Cases 4 and 6 build use cases that cast the repository to InboxStorage when
                // called, so the InboxRepository supplied for those indexes must be an
                // InboxStorage even though the cast here only checks InboxRepository.
                object = new GetInboxThreadsByRecipientsUseCase(a, b);
                break;
            }
            case 5: {
                final InboxRepository a = (InboxRepository) this.firstProvider.get();
                final SchedulersFacade b = (SchedulersFacade) this.secondProvider.get();
                object = new DeleteInboxThreadUseCase(a, b);
                break;
            }
            case 6: {
                final InboxRepository a = (InboxRepository) this.firstProvider.get();
                final SchedulersFacade b = (SchedulersFacade) this.secondProvider.get();
                object = new GetInboxThreadsUseCase(a, b);
                break;
            }
            case 7: {
                final InboxRepository a = (InboxRepository) this.firstProvider.get();
                final SchedulersFacade b = (SchedulersFacade) this.secondProvider.get();
                // Index 7's use case passes 1 rather than 2 to its ReactiveRequest base, as index
                // 8's does; this factory builds both the same way.
                object = new GetInboxUnreadCountUseCase(a, b);
                break;
            }
            case 8: {
                // Index 8 alone expects a NotificationsRepository from the first provider; the
                // InboxRepository used by neighbouring indexes throws ClassCastException here
                // unless it also implements NotificationsRepository.
                final NotificationsRepository a = (NotificationsRepository) this.firstProvider.get();
                final SchedulersFacade b = (SchedulersFacade) this.secondProvider.get();
                object = new GetNotificationsUseCase(a, b);
                break;
            }
            case 9: {
                final InboxRepository a = (InboxRepository) this.firstProvider.get();
                final SchedulersFacade b = (SchedulersFacade) this.secondProvider.get();
                // Indexes 9 to 12 repeat the InboxRepository-then-facade pattern of 0 to 7.
                object = new BookingFragmentTag(a, b);
                break;
            }
            case 10: {
                final InboxRepository a = (InboxRepository) this.firstProvider.get();
                final SchedulersFacade b = (SchedulersFacade) this.secondProvider.get();
                object = new CameraActivityTag(a, b);
                break;
            }
            case 11: {
                final InboxRepository a = (InboxRepository) this.firstProvider.get();
                final SchedulersFacade b = (SchedulersFacade) this.secondProvider.get();
                object = new BookingReservationFragmentTag(a, b);
                break;
            }
            case 12: {
                final InboxRepository a = (InboxRepository) this.firstProvider.get();
                final SchedulersFacade b = (SchedulersFacade) this.secondProvider.get();
                object = new PelraVanAcceptedFragmentTag(a, b);
                break;
            }
            case 13: {
                // From 13 the order flips: the first provider must yield the SchedulersFacade and
                // the second the StorageRepository, and the constructor takes them in that same
                // order.
                final SchedulersFacade a = (SchedulersFacade) this.firstProvider.get();
                final StorageRepository b = (StorageRepository) this.secondProvider.get();
                object = new StorageUseCase(a, b);
                break;
            }
            case 14: {
                final SchedulersFacade a = (SchedulersFacade) this.firstProvider.get();
                final RestDomainRepository b = (RestDomainRepository) this.secondProvider.get();
                // Index 14 pairs the facade with a RestDomainRepository, the same type index 25
                // reads from the first provider instead.
                object = new InitializationUseCase(a, b);
                break;
            }
            case 15: {
                final SchedulersFacade a = (SchedulersFacade) this.firstProvider.get();
                final StorageRepository b = (StorageRepository) this.secondProvider.get();
                object = new StorageQueryUseCase(a, b);
                break;
            }
            case 16: {
                // Index 16 reads the repository first but passes it second, so the constructor
                // receives (facade, repository).
                final InteractiveMapRepository a = (InteractiveMapRepository) this.firstProvider.get();
                final SchedulersFacade b = (SchedulersFacade) this.secondProvider.get();
                object = new InteractiveMapLocationsUseCase(b, a);
                break;
            }
            case 17: {
                final SchedulersFacade a = (SchedulersFacade) this.firstProvider.get();
                final InteractiveMapRepository b = (InteractiveMapRepository) this.secondProvider.get();
                // Index 17 keeps the facade-first order of 13 to 15 for both providers and
                // constructor, unlike 16, 18, 19 and 20 around it.
                object = new InteractiveMapLocationUseCase(a, b);
                break;
            }
            case 18: {
                final InteractiveMapRepository a = (InteractiveMapRepository) this.firstProvider.get();
                final SchedulersFacade b = (SchedulersFacade) this.secondProvider.get();
                // Indexes 18, 19 and 20 follow index 16: the repository comes from the first
                // provider, and the facade is passed as the first constructor argument.
                object = new InteractiveMapCategoryUseCase(b, a);
                break;
            }
            case 19: {
                final InteractiveMapRepository a = (InteractiveMapRepository) this.firstProvider.get();
                final SchedulersFacade b = (SchedulersFacade) this.secondProvider.get();
                object = new InteractiveMapSaveUseCase(b, a);
                break;
            }
            case 20: {
                final InteractiveMapRepository a = (InteractiveMapRepository) this.firstProvider.get();
                final SchedulersFacade b = (SchedulersFacade) this.secondProvider.get();
                object = new SearchInteractiveMapLocationsUseCase(b, a);
                break;
            }
            case 21: {
                // Indexes 21 to 24, 27 and 28, and the default, take LeadScanRepository then
                // facade and pass them in that order.
                final LeadScanRepository a = (LeadScanRepository) this.firstProvider.get();
                final SchedulersFacade b = (SchedulersFacade) this.secondProvider.get();
                object = new TormeTorLoader(a, b);
                break;
            }
            case 22: {
                final LeadScanRepository a = (LeadScanRepository) this.firstProvider.get();
                final SchedulersFacade b = (SchedulersFacade) this.secondProvider.get();
                object = new TormeTorSaver(a, b);
                break;
            }
            case 23: {
                final LeadScanRepository a = (LeadScanRepository) this.firstProvider.get();
                final SchedulersFacade b = (SchedulersFacade) this.secondProvider.get();
                object = new TormeTorUpdater(a, b);
                break;
            }
            case 24: {
                final LeadScanRepository a = (LeadScanRepository) this.firstProvider.get();
                final SchedulersFacade b = (SchedulersFacade) this.secondProvider.get();
                object = new TormeTorDeleter(a, b);
                break;
            }
            case 25: {
                final RestDomainRepository a = (RestDomainRepository) this.firstProvider.get();
                final SchedulersFacade b = (SchedulersFacade) this.secondProvider.get();
                // Index 25 swaps on the way in: the RestDomainRepository from the first provider
                // becomes the second constructor argument.
                object = new RestDomainLoader(b, a);
                break;
            }
            case 26: {
                final EventsRepository a = (EventsRepository) this.firstProvider.get();
                final SchedulersFacade b = (SchedulersFacade) this.secondProvider.get();
                // Index 26 swaps the same way, passing the EventsRepository after the facade.
                object = new GetTormeTorComponentUseCase(b, a);
                break;
            }
            case 27: {
                final LeadScanRepository a = (LeadScanRepository) this.firstProvider.get();
                final SchedulersFacade b = (SchedulersFacade) this.secondProvider.get();
                object = new TormeTorCounter(a, b);
                break;
            }
            case 28: {
                final LeadScanRepository a = (LeadScanRepository) this.firstProvider.get();
                final SchedulersFacade b = (SchedulersFacade) this.secondProvider.get();
                object = new TormeTorSearcher(a, b);
                break;
            }
            default: {
                // The default case also catches negative or too-large indexes, so a bad index
                // yields TormeTorFinder rather than an error.
                final LeadScanRepository a = (LeadScanRepository) this.firstProvider.get();
                final SchedulersFacade b = (SchedulersFacade) this.secondProvider.get();
                object = new TormeTorFinder(a, b);
                break;
            }
        }
        // Returned as Object because the class implements the raw Factory; callers cast to the
        // class their index selects.
        return object;
    }
}
