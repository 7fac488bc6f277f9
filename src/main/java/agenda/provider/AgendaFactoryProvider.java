/*
 * Builds one of thirty scheduler-backed request and use-case objects on demand, picked by a fixed
 * integer id and assembled from two injected providers. Each call to get calls get on both
 * providers and constructs a new object with `new`. Every case pairs a SchedulersFacade with one
 * repository or API manager. Which provider supplies which argument depends on the case, so an
 * instance must be given providers wired to match its id. Any id outside 0 to 28 falls to the
 * default and builds BookingSingleUseCase.
 */
package agenda.provider;

import api.AuthApiManager;
import api.RestDomainRepository;

import app.agenda.tickets.BuyAgendaSessionTicketUseCase;
import app.agenda.tickets.DeleteAgendaSessionTicketUseCase;
import app.auth2.AuthUseCase;
import app.banner.BannerLoadObservable;
import app.banner.BannerLoadSingle;
import app.banner.BannerSaveSingle;
import app.banner.BannerStreamSource;
import app.bookings.BookingObservableUseCase;
import app.bookings.BookingSingleUseCase;
import app.bookings.BookingUseCase;
import app.domain.attendees2.DeleteAttendeeSingle;
import app.domain.attendees2.InsertAttendeeSingle;
import app.domain.attendees2.QueryAttendeeByEmailSingle;
import app.domain.attendees2.QueryAttendeeByTicketSingle;
import app.domain.attendees2.QueryAttendeeSingle;
import app.domain.attendees2.SaveAttendeeSingle;
import app.domain.attendees2.SyncAttendeeSingle;
import app.domain.attendees2.UpdateAttendeeSingle;

import jalvetec.usecases.LoadJalveTecUseCase;
import jalvetec.usecases.ObserveAudioVisualCategoriesUseCase;
import jalvetec.usecases.ObserveAudioVisualFilesUseCase;
import jalvetec.usecases.SearchJalveTecInComponentUseCase;

import domain.attachment.RestAttachmentRequest;
import domain.attachment.RestUploadRequest;

import javax.inject.Provider;


import com.quaderel.domain.repository.AgendaSessionRatingRepository;
import repository.AttendeesRepository;
import com.quaderel.domain.repository.AudioVisualsRepository;
import com.quaderel.domain.repository.BannerRepository;
import com.quaderel.domain.repository.BookingRepository;
import com.quaderel.domain.repository.SessionsRepository;

import com.quaderel.domain.base.SchedulersFacade;

public final class AgendaFactoryProvider implements Provider {
    /**
     * Selects the branch in get and is fixed at construction, so one instance always builds the
     * same type. Values 0 to 28 each have their own case, and anything else goes to the default.
     */
    public final int id;
    /**
     * Supplies the SchedulersFacade for ids 0 to 3 and 20, and the repository or API manager for
     * every other id.
     */
    public final Provider firstProvider;
    /**
     * Supplies the other constructor argument: the repository or API manager for ids 0 to 3 and
     * 20, and the SchedulersFacade otherwise.
     */
    public final Provider secondProvider;

    /**
     * Stores the id and both providers without calling either provider; nothing is resolved until
     * get runs.
     */
    public AgendaFactoryProvider(Provider firstProvider, Provider secondProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    // The id picks the object to build; the two providers supply its constructor arguments.
    @Override
    public final Object get() {
        // The fields are read into locals once, and every branch below uses only these copies.
        int id = this.id;
        Provider second = this.secondProvider;
        Provider first = this.firstProvider;
        // Each branch calls first.get() before second.get() and casts both results. A provider
        // that returns the wrong type throws ClassCastException here, on the first get, not when
        // this object is built.
        switch (id) {
            // Ids 0 to 2 take the same inputs: a facade from the first provider and an
            // AgendaSessionRatingRepository from the second. They differ only in the rating class
            // constructed.
            case 0:
                {
                    SchedulersFacade facade = (SchedulersFacade) first.get();
                    AgendaSessionRatingRepository repository = (AgendaSessionRatingRepository) second.get();
                    return new AgendaSessionRatingStore(facade, repository);
                }
            case 1:
                {
                    SchedulersFacade facade = (SchedulersFacade) first.get();
                    AgendaSessionRatingRepository repository = (AgendaSessionRatingRepository) second.get();
                    return new AgendaSessionRatingCache(facade, repository);
                }
            case 2:
                {
                    SchedulersFacade facade = (SchedulersFacade) first.get();
                    AgendaSessionRatingRepository repository = (AgendaSessionRatingRepository) second.get();
                    return new AgendaSessionRatingSyncer(facade, repository);
                }
            // Id 3 pairs the facade with a RestDomainRepository. AgendaRestStore later casts that
            // repository to RestApiManager when submitting ratings, so the provider must return
            // that implementation.
            case 3:
                {
                    SchedulersFacade facade = (SchedulersFacade) first.get();
                    RestDomainRepository restRepository = (RestDomainRepository) second.get();
                    return new AgendaRestStore(facade, restRepository);
                }
            // From id 4 the roles swap: the first provider gives the repository and the second the
            // facade, while these constructors still take the facade first.
            case 4:
                {
                    SessionsRepository sessionsRepository = (SessionsRepository) first.get();
                    SchedulersFacade facade = (SchedulersFacade) second.get();
                    return new BuyAgendaSessionTicketUseCase(facade, sessionsRepository);
                }
            // Built from the same SessionsRepository and facade as id 4; only the ticket use case
            // class differs.
            case 5:
                {
                    SessionsRepository sessionsRepository = (SessionsRepository) first.get();
                    SchedulersFacade facade = (SchedulersFacade) second.get();
                    return new DeleteAgendaSessionTicketUseCase(facade, sessionsRepository);
                }
            // Ids 6 and 7 take a RestDomainRepository from the first provider and build attachment
            // and upload requests, with the facade first in each constructor.
            case 6:
                {
                    RestDomainRepository restRepository = (RestDomainRepository) first.get();
                    SchedulersFacade facade = (SchedulersFacade) second.get();
                    return new RestAttachmentRequest(facade, restRepository);
                }
            case 7:
                {
                    RestDomainRepository restRepository = (RestDomainRepository) first.get();
                    SchedulersFacade facade = (SchedulersFacade) second.get();
                    return new RestUploadRequest(facade, restRepository);
                }
            // Ids 8 to 13 all read an AttendeesRepository from the first provider. Unlike ids 4 to
            // 7, these constructors take the repository first and the facade second.
            case 8:
                {
                    AttendeesRepository attendeesRepository = (AttendeesRepository) first.get();
                    SchedulersFacade facade = (SchedulersFacade) second.get();
                    return new QueryAttendeeSingle(attendeesRepository, facade);
                }
            case 9:
                {
                    AttendeesRepository attendeesRepository = (AttendeesRepository) first.get();
                    SchedulersFacade facade = (SchedulersFacade) second.get();
                    return new QueryAttendeeByTicketSingle(attendeesRepository, facade);
                }
            case 10:
                {
                    AttendeesRepository attendeesRepository = (AttendeesRepository) first.get();
                    SchedulersFacade facade = (SchedulersFacade) second.get();
                    return new QueryAttendeeByEmailSingle(attendeesRepository, facade);
                }
            case 11:
                {
                    AttendeesRepository attendeesRepository = (AttendeesRepository) first.get();
                    SchedulersFacade facade = (SchedulersFacade) second.get();
                    return new DeleteAttendeeSingle(attendeesRepository, facade);
                }
            case 12:
                {
                    AttendeesRepository attendeesRepository = (AttendeesRepository) first.get();
                    SchedulersFacade facade = (SchedulersFacade) second.get();
                    return new UpdateAttendeeSingle(attendeesRepository, facade);
                }
            case 13:
                {
                    AttendeesRepository attendeesRepository = (AttendeesRepository) first.get();
                    SchedulersFacade facade = (SchedulersFacade) second.get();
                    return new InsertAttendeeSingle(attendeesRepository, facade);
                }
            // Ids 14 and 15 take a RestDomainRepository instead of the attendees repository and
            // put the facade first in the constructor again.
            case 14:
                {
                    RestDomainRepository restRepository = (RestDomainRepository) first.get();
                    SchedulersFacade facade = (SchedulersFacade) second.get();
                    return new SaveAttendeeSingle(facade, restRepository);
                }
            case 15:
                {
                    RestDomainRepository restRepository = (RestDomainRepository) first.get();
                    SchedulersFacade facade = (SchedulersFacade) second.get();
                    return new SyncAttendeeSingle(facade, restRepository);
                }
            // Ids 16 to 19 share an AudioVisualsRepository from the first provider, and each
            // constructor takes the repository, then the facade.
            case 16:
                {
                    AudioVisualsRepository jalveTecRepository = (AudioVisualsRepository) first.get();
                    SchedulersFacade facade = (SchedulersFacade) second.get();
                    return new LoadJalveTecUseCase(jalveTecRepository, facade);
                }
            case 17:
                {
                    AudioVisualsRepository jalveTecRepository = (AudioVisualsRepository) first.get();
                    SchedulersFacade facade = (SchedulersFacade) second.get();
                    return new ObserveAudioVisualCategoriesUseCase(jalveTecRepository, facade);
                }
            case 18:
                {
                    AudioVisualsRepository jalveTecRepository = (AudioVisualsRepository) first.get();
                    SchedulersFacade facade = (SchedulersFacade) second.get();
                    return new ObserveAudioVisualFilesUseCase(jalveTecRepository, facade);
                }
            case 19:
                {
                    AudioVisualsRepository jalveTecRepository = (AudioVisualsRepository) first.get();
                    SchedulersFacade facade = (SchedulersFacade) second.get();
                    return new SearchJalveTecInComponentUseCase(jalveTecRepository, facade);
                }
            // Id 20 is the only case after 3 where the first provider supplies the facade; wiring
            // it like ids 21 and 22 would make both casts fail.
            case 20:
                {
                    SchedulersFacade facade = (SchedulersFacade) first.get();
                    AuthApiManager authApiManager = (AuthApiManager) second.get();
                    return new AuthUseCase(facade, authApiManager);
                }
            // Ids 20 to 22 build three distinct classes named AuthUseCase from different packages,
            // told apart only by their qualified names. All three take the facade and an
            // AuthApiManager.
            case 21:
                {
                    AuthApiManager authApiManager = (AuthApiManager) first.get();
                    SchedulersFacade facade = (SchedulersFacade) second.get();
                    return new auth.body.AuthUseCase(facade, authApiManager);
                }
            case 22:
                {
                    AuthApiManager authApiManager = (AuthApiManager) first.get();
                    SchedulersFacade facade = (SchedulersFacade) second.get();
                    return new register.AuthUseCase(facade, authApiManager);
                }
            // Ids 23 to 26 build banner objects from a BannerRepository, with the repository first
            // in each constructor.
            case 23:
                {
                    BannerRepository bannerRepository = (BannerRepository) first.get();
                    SchedulersFacade facade = (SchedulersFacade) second.get();
                    return new BannerStreamSource(bannerRepository, facade);
                }
            case 24:
                {
                    BannerRepository bannerRepository = (BannerRepository) first.get();
                    SchedulersFacade facade = (SchedulersFacade) second.get();
                    return new BannerLoadSingle(bannerRepository, facade);
                }
            case 25:
                {
                    BannerRepository bannerRepository = (BannerRepository) first.get();
                    SchedulersFacade facade = (SchedulersFacade) second.get();
                    return new BannerSaveSingle(bannerRepository, facade);
                }
            case 26:
                {
                    BannerRepository bannerRepository = (BannerRepository) first.get();
                    SchedulersFacade facade = (SchedulersFacade) second.get();
                    return new BannerLoadObservable(bannerRepository, facade);
                }
            // Ids 27 and 28 and the default build booking use cases from a BookingRepository, with
            // the repository first.
            case 27:
                {
                    BookingRepository bookingRepository = (BookingRepository) first.get();
                    SchedulersFacade facade = (SchedulersFacade) second.get();
                    return new BookingUseCase(bookingRepository, facade);
                }
            case 28:
                {
                    BookingRepository bookingRepository = (BookingRepository) first.get();
                    SchedulersFacade facade = (SchedulersFacade) second.get();
                    return new BookingObservableUseCase(bookingRepository, facade);
                }
            // Catches every other id, including negatives and values above 28, so every id yields
            // an object.
            default:
                {
                    BookingRepository bookingRepository = (BookingRepository) first.get();
                    SchedulersFacade facade = (SchedulersFacade) second.get();
                    return new BookingSingleUseCase(bookingRepository, facade);
                }
        }
    }
}
