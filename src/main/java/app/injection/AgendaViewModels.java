/*
 * Puts the agenda's view models into the shared provider map and offers two builders that other
 * registrations reuse. tickets assembles a TicketStorage over the Room database's DAOs.
 * sessionSelection assembles the use case that combines my-schedule changes, reminder updates and
 * ticket buy and delete use cases. register adds the session discussion and rating view models,
 * while registerScheduleAndSession adds my schedule, the general schedule and session description,
 * so both must run for all five to be present. Every builder runs when its view model is requested
 * and creates new storages and use cases each time.
 */
package app.injection;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import app.agenda.transactions.AgendaDataProvider;
import app.sessions.SessionRepositoryUseCase;
import app.sessions.SessionUseCase;
import app.sessions.SessionsBackgroundUseCase;
import app.sessions.SessionsUseCase;
import com.quaderel.app.ui.event.agenda.session.discussion.AlreNorViewModel;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.data.storage.ticket.TicketStorage;
import com.quaderel.domain.agenda.ObserveSessionUseCase;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.SessionsRepository;
import com.quaderel.domain.repository.UserRepository;
import com.quaderel.domain.storage.StorageRepository;
import com.quaderel.domain.validation.usecase.NotEmptyTextValidationUseCase;
import app.agenda.tickets.BuyAgendaSessionTicketUseCase;
import app.agenda.tickets.DeleteAgendaSessionTicketUseCase;
import app.agenda2.GetSessionsUseCase;
import app.agenda2.GetSpeakersUseCase;
import app.domain.attendance.SessionsLoader;
import app.domain.attendance.SessionsRefresher;
import app.domain.attendees2.DeleteAttendeeSingle;
import app.domain.attendees2.QueryAttendeeSingle;
import app.domain.inbox.GetInboxThreadsByRecipientsUseCase;
import app.reminders.AgendaSessionReminderRepository;
import reminders.BookingReminderRepository;
import app.rest.repositories.RestDomainRepository;
import agenda.provider.AgendaSessionRatingCache;
import agenda.provider.AgendaSessionRatingStore;
import agenda.provider.AgendaSessionRatingSyncer;
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleViewModel;
import com.quaderel.app.ui.event.agenda.session.SessionDescriptionViewModel;
import com.quaderel.data.storage.agenda.AgendaSessionRatingStorage;
import com.quaderel.data.storage.attendee.AttendeeStorage;
import com.quaderel.data.storage.booking.BookingStorage;
import com.quaderel.domain.agenda.ObserveNestedAgendaSessionsUseCase;
import com.quaderel.domain.agenda.myschedule.usecase.ChangeMyScheduleUseCase;
import com.quaderel.domain.agenda.myschedule.usecase.LoadMyScheduleUseCase;
import com.quaderel.domain.agenda.myschedule.usecase.ObserveMyScheduleUseCase;
import com.quaderel.domain.agenda.myschedule.usecase.SetReminderForAgendaSessionUseCase;
import com.quaderel.domain.agenda.myschedule.usecase.UpdateRemindersForAgendaSessionsUseCase;
import com.quaderel.domain.agenda.ticket.HandleAgendaSessionSelectionUseCase;
import com.quaderel.domain.booking.usecase.CancelBookingReservationUseCase;
import com.quaderel.domain.booking.usecase.LoadBookingReservationsUseCase;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.pelravan.usecase.DeletePelraVanMeetingUseCase;
import com.quaderel.domain.pelravan.usecase.LoadPelraVanMeetingsFromEventUseCase;
import com.quaderel.domain.pelravan.usecase.LoadPelraVanMeetingsUseCase;
import com.quaderel.domain.repository.BusinessMatchingRepository;
import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.repository.InboxRepository;
import com.quaderel.domain.repository.SpeakersRepository;
import app.agenda5.AgendaScheduleLoader;
import app.agenda5.AgendaScheduleRefresher;
import app.banner.BannerLoadObservable;
import app.domain.eventcomponents.EventComponentsUseCase;
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleViewModel;
import com.quaderel.domain.agenda.SaveAgendaFiltersUseCase;
import com.quaderel.domain.agenda.generalschedule.usecase.ObserveAgendaSessionsUseCase;
import com.quaderel.domain.repository.BannerRepository;
import com.quaderel.domain.repository.GeneralScheduleRepository;
import java.util.Map;
import agenda.provider.AgendaRestStore;
import app.domain.eventcomponents.EventLoadUseCase;
import com.quaderel.app.ui.event.agenda.session.rating.SessionRatingViewModel;
import com.quaderel.domain.agenda.rating.usecase.GetAgendaSessionRatingUseCase;
import sessions.SessionsInteractor;
import pelravan.PelraVanSearchUseCase;
import pelravan.RestDomainDeleteUseCase;
import preferences.AgendaSharedPreferencesRepository;
import repository.AuthorizationRepository;
import javax.inject.Provider;
import profile.GetMyProfileUseCase;

/**
 * The agenda's view models (general schedule, my schedule, session details, session Q&A), over the sessions and
 * tickets stores.
 */
final class AgendaViewModels {

    /**
     * Holds only static builders and registrations.
     */
    private AgendaViewModels() {
    }

    /**
     * Called by the agenda check-in, session discussion, general schedule and session description
     * builders; each call returns a new TicketStorage, so no two calls share one.
     */
    static TicketStorage tickets(AppComponent c) {
        // The database is read once, so every DAO passed below comes from the same RoomDB instance
        // that the storage also receives.
        RoomDB db = (RoomDB) c.roomDBProvider.get();
        return new TicketStorage(db, (StorageRepository) c.storageRepositoryProvider.get(), db.eventDao(),
                db.eventTicketReservationDao(), db.agendaSessionTicketReservationDao(), db.eventAddonDao(),
                (RestDataRepository) c.restApiManagerProvider.get());
    }

    /**
     * Registers only the session discussion and session rating view models; the schedule and
     * description view models come from registerScheduleAndSession.
     */
    static void register(AppComponent c, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
        viewModelProviders.put(AlreNorViewModel.class, () -> {
            SchedulersFacade schedulers = (SchedulersFacade) c.schedulersFacadeProvider.get();
            // The sessions storage provider's value is cast to SessionsRepository here and to
            // AgendaDataProvider below, so it must implement both. This one sessions object is
            // shared by the four session use cases and the observe use case.
            SessionsRepository sessions = (SessionsRepository) c.sessionsStorageProvider.get();
            // The session observer gets a new TicketStorage from tickets(c), and the profile use
            // case reads the user storage with the same scheduler facade.
            return new AlreNorViewModel((Context) c.applicationProvider.get(),
                    (AgendaDataProvider) c.sessionsStorageProvider.get(),
                    new GetMyProfileUseCase((UserRepository) c.userStorageProvider.get(), schedulers),
                    new SessionRepositoryUseCase(schedulers, sessions),
                    new SessionsBackgroundUseCase(schedulers, sessions),
                    new SessionUseCase(schedulers, sessions),
                    new SessionsUseCase(schedulers, sessions),
                    new NotEmptyTextValidationUseCase(),
                    new ObserveSessionUseCase(schedulers, sessions, tickets(c)));
        });
        viewModelProviders.put(SessionRatingViewModel.class, () -> {
            SchedulersFacade schedulers = (SchedulersFacade) c.schedulersFacadeProvider.get();
            // The rating storage is built over this RoomDB's rating and rating-response DAOs; in
            // this builder only GetAgendaSessionRatingUseCase uses it.
            RoomDB db = (RoomDB) c.roomDBProvider.get();
            AgendaSessionRatingStorage ratings = new AgendaSessionRatingStorage(db, (RestDataRepository) c.restApiManagerProvider.get(),
                    db.sessionRatingDao(), db.agendaSessionRatingResponseDao());
            // The REST API manager provider is cast to RestDomainRepository for the rest store and
            // to RestDataRepository for the rating storage, so its value must implement both.
            return new SessionRatingViewModel(new AgendaRestStore(schedulers, (RestDomainRepository) c.restApiManagerProvider.get()),
                    new EventLoadUseCase(schedulers, (EventsRepository) c.eventsRepositoryProvider.get()),
                    new GetAgendaSessionRatingUseCase(schedulers, ratings));
        });
    }
    /**
     * Builds a new session-selection use case on each call; the speaker profile, my schedule,
     * general schedule and session description builders each call it, so none of them shares an
     * instance.
     */
    static HandleAgendaSessionSelectionUseCase sessionSelection(AppComponent c) {
        SchedulersFacade schedulers = (SchedulersFacade) c.schedulersFacadeProvider.get();
        // One SessionsRepository is read and passed to the refresher, the loader and both ticket
        // use cases.
        SessionsRepository sessions = (SessionsRepository) c.sessionsStorageProvider.get();
        // The storage repository provider's value must implement both StorageRepository and
        // AuthorizationRepository, and the reminder provider's value must be an
        // AgendaSessionReminderRepository; otherwise these casts throw ClassCastException when the
        // view model is built.
        return new HandleAgendaSessionSelectionUseCase((StorageRepository) c.storageRepositoryProvider.get(),
                (AuthorizationRepository) c.storageRepositoryProvider.get(),
                new ChangeMyScheduleUseCase(schedulers, new SessionsRefresher(schedulers, sessions), new SessionsLoader(schedulers, sessions),
                        new UpdateRemindersForAgendaSessionsUseCase(schedulers, (GetCurrentEventUseCase) c.getCurrentEventUseCaseProvider.get(),
                                (AgendaSessionReminderRepository) c.reminderRepositoryProvider.get())),
                new BuyAgendaSessionTicketUseCase(schedulers, sessions), new DeleteAgendaSessionTicketUseCase(schedulers, sessions), schedulers);
    }

    /**
     * Registers my schedule, general schedule and session description; together with register,
     * this completes the agenda's entries.
     */
    static void registerScheduleAndSession(AppComponent c, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
        viewModelProviders.put(MyScheduleViewModel.class, () -> {
            SchedulersFacade schedulers = (SchedulersFacade) c.schedulersFacadeProvider.get();
            SessionsRepository sessions = (SessionsRepository) c.sessionsStorageProvider.get();
            StorageRepository storage = (StorageRepository) c.storageRepositoryProvider.get();
            // pelraVan is one BusinessMatchingRepository, shared by the schedule observer, meeting
            // deletion, search and meeting loading.
            BusinessMatchingRepository pelraVan = (BusinessMatchingRepository) c.pelraVanStorageProvider.get();
            RoomDB db = (RoomDB) c.roomDBProvider.get();
            RestDomainRepository rest = (RestDomainRepository) c.restApiManagerProvider.get();
            // The booking storage takes the REST API manager under two types, RestDataRepository
            // and RestDomainRepository, so the provided object must implement both. The same
            // bookings object feeds the schedule observer, booking cancellation and reservation
            // loading.
            BookingStorage bookings = new BookingStorage(db, (RestDataRepository) c.restApiManagerProvider.get(), rest, db.bookingReservationDao());
            // The reminder repository is shared by schedule loading, meeting deletion and booking
            // cancellation. The reservation loader takes the same provider cast to
            // BookingReminderRepository, so its value must implement both types.
            AgendaSessionReminderRepository reminders = (AgendaSessionReminderRepository) c.reminderRepositoryProvider.get();
            return new MyScheduleViewModel((Context) c.applicationProvider.get(),
                    new LoadMyScheduleUseCase(sessions, (GetCurrentEventUseCase) c.getCurrentEventUseCaseProvider.get(), reminders, schedulers),
                    new ObserveMyScheduleUseCase(schedulers, storage, sessions, pelraVan, bookings),
                    sessionSelection(c), storage,
                    new DeletePelraVanMeetingUseCase(pelraVan, reminders, schedulers),
                    new GetInboxThreadsByRecipientsUseCase((InboxRepository) c.inboxStorageProvider.get(), schedulers),
                    new PelraVanSearchUseCase(pelraVan, schedulers),
                    new LoadPelraVanMeetingsFromEventUseCase((EventsRepository) c.eventsRepositoryProvider.get(), pelraVan,
                            (LoadPelraVanMeetingsUseCase) c.loadPelraVanMeetingsUseCaseProvider.get(), schedulers),
                    new RestDomainDeleteUseCase(schedulers, rest),
                    new CancelBookingReservationUseCase(bookings, reminders, schedulers),
                    new LoadBookingReservationsUseCase(bookings, (BookingReminderRepository) c.reminderRepositoryProvider.get(),
                            (GetCurrentEventUseCase) c.getCurrentEventUseCaseProvider.get(), schedulers));
        });
        viewModelProviders.put(GeneralScheduleViewModel.class, () -> {
            SchedulersFacade schedulers = (SchedulersFacade) c.schedulersFacadeProvider.get();
            // One GeneralScheduleRepository feeds both the session observer and the refresher, and
            // the sessions stream also gets a new TicketStorage from tickets(c).
            GeneralScheduleRepository schedule = (GeneralScheduleRepository) c.generalScheduleStorageProvider.get();
            // The storage repository provider is read as AgendaSharedPreferencesRepository, and
            // that one object goes both to SaveAgendaFiltersUseCase and directly to the view
            // model.
            AgendaSharedPreferencesRepository agendaPreferences = (AgendaSharedPreferencesRepository) c.storageRepositoryProvider.get();
            // The view model also gets its own session-selection use case from sessionSelection(c)
            // and a banner loader over the banner storage.
            return new GeneralScheduleViewModel((Context) c.applicationProvider.get(), (StorageRepository) c.storageRepositoryProvider.get(),
                    (EventComponentsUseCase) c.eventComponentsUseCaseProvider.get(), (AgendaScheduleLoader) c.loadAgendaUseCaseProvider.get(),
                    new ObserveAgendaSessionsUseCase(schedulers, schedule, tickets(c)), new AgendaScheduleRefresher(schedulers, schedule),
                    sessionSelection(c), new SaveAgendaFiltersUseCase(agendaPreferences, schedulers),
                    new BannerLoadObservable((BannerRepository) c.bannerStorageProvider.get(), schedulers), agendaPreferences);
        });
        viewModelProviders.put(SessionDescriptionViewModel.class, () -> {
            SchedulersFacade schedulers = (SchedulersFacade) c.schedulersFacadeProvider.get();
            SessionsRepository sessions = (SessionsRepository) c.sessionsStorageProvider.get();
            RoomDB db = (RoomDB) c.roomDBProvider.get();
            RestDataRepository api = (RestDataRepository) c.restApiManagerProvider.get();
            // This rating storage uses the same DAOs as the rating screen's but is a new object,
            // shared by the rating store, syncer and cache use cases of this view model.
            AgendaSessionRatingStorage ratings = new AgendaSessionRatingStorage(db, api, db.sessionRatingDao(), db.agendaSessionRatingResponseDao());
            // The attendee storage is shared by the attendee query and delete use cases.
            AttendeeStorage attendees = new AttendeeStorage(db, db.userJoinDao(), db.userDao(), api, (StorageRepository) c.storageRepositoryProvider.get());
            // tickets(c) is called twice here, so the session observer and the nested-sessions
            // observer each get a separate TicketStorage. The storage repository provider is also
            // cast to AgendaSharedPreferencesRepository for the view model.
            return new SessionDescriptionViewModel((StorageRepository) c.storageRepositoryProvider.get(),
                    new ObserveSessionUseCase(schedulers, sessions, tickets(c)),
                    new GetSessionsUseCase(schedulers, sessions),
                    new GetSpeakersUseCase((SpeakersRepository) c.speakersStorageProvider.get(), schedulers),
                    new AgendaSessionRatingStore(schedulers, ratings), new AgendaSessionRatingSyncer(schedulers, ratings),
                    new AgendaSessionRatingCache(schedulers, ratings),
                    new QueryAttendeeSingle(attendees, schedulers), new DeleteAttendeeSingle(attendees, schedulers),
                    new SetReminderForAgendaSessionUseCase(schedulers, (AgendaSessionReminderRepository) c.reminderRepositoryProvider.get()),
                    (GetCurrentEventUseCase) c.getCurrentEventUseCaseProvider.get(),
                    new SessionsInteractor(schedulers, sessions), sessionSelection(c),
                    (AgendaSharedPreferencesRepository) c.storageRepositoryProvider.get(),
                    new ObserveNestedAgendaSessionsUseCase(schedulers, sessions, tickets(c)));
        });
    }
}
