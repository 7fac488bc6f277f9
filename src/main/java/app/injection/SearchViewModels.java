/*
 * Registers the factory for the global search view model. It needs no screen injector, so register
 * takes only the map. On each call the factory fetches shared dependencies once and builds a
 * ticket storage over the Room database. It then wires one search or sync use case per content
 * type, all over the same schedulers facade.
 */
package app.injection;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import agendausecase.GetMyScheduleUseCase;
import agendausecase.GetSessionsFromCurrentEventFromDBUseCase;
import app.domain.attendees2.SaveAttendeeSingle;
import app.domain.attendees2.SyncAttendeeSingle;
import app.event.usecase.EventRefreshUseCase;
import app.event.usecase.RestUpdateUseCase;
import app.rest.repositories.RestDomainRepository;
import checkin.RestDomainUseCase;

import com.quaderel.app.ui.global.search.SearchViewModel;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.data.storage.ticket.TicketStorage;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.AudioVisualsRepository;
import com.quaderel.domain.repository.BravanoRepository;
import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.repository.InteractiveMapRepository;
import com.quaderel.domain.repository.PartnersRepository;
import com.quaderel.domain.repository.ResourcesRepository;
import com.quaderel.domain.repository.SessionsRepository;
import com.quaderel.domain.repository.SpeakersRepository;
import com.quaderel.domain.repository.VenuesRepository;
import com.quaderel.domain.storage.StorageRepository;

import exhibitorsusecase.SearchBravanoByPhraseUseCase;
import interactivemapusecase.SearchInteractiveMapLocationsUseCase;
import jalvetec.usecases.SearchJalveTecInComponentUseCase;

import java.util.Map;

import javax.inject.Provider;

import partnersusecase.SearchPartnersFromComponentUseCase;
import rest.SearchFriendsUseCase;
import resources.SearchResourcesUseCase;
import speakers.SearchSpeakersUseCase;
import ticketsusecase.SearchTicketReservationsUseCase;
import venuesusecase.SearchVenuesUseCase;

/**
 * The global search screen's view model, built over the REST client and the stores each search
 * reads.
 */
final class SearchViewModels {

    /**
     * Not instantiable; the class only groups the static register method.
     */
    private SearchViewModels() {
    }

    /**
     * Unlike the other registrars here, there is no injector consumer parameter because only a
     * view model is registered.
     */
    static void register(AppComponent c, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
        viewModelProviders.put(SearchViewModel.class, () -> {
            // Fetched once and passed to every use case below, so all searches run on the same
            // schedulers.
            SchedulersFacade schedulers = (SchedulersFacade) c.schedulersFacadeProvider.get();
            // Shared by the view model, the schedule and session use cases, and the ticket
            // storage.
            StorageRepository storage = (StorageRepository) c.storageRepositoryProvider.get();
            // One REST instance backs the update, friend search, attendee save and sync, and
            // domain use cases.
            RestDomainRepository rest = (RestDomainRepository) c.restApiManagerProvider.get();
            // Both the my-schedule and current-event session use cases read from this one sessions
            // store.
            SessionsRepository sessions = (SessionsRepository) c.sessionsStorageProvider.get();
            // The database is fetched once so the ticket storage and its DAOs come from the same
            // RoomDB.
            RoomDB db = (RoomDB) c.roomDBProvider.get();
            // The same restApiManagerProvider is cast here to RestDataRepository and above to
            // RestDomainRepository. The bound object must implement both, or creation throws
            // ClassCastException. The ticket storage is new per view model and is used only by the
            // ticket reservation search.
            TicketStorage tickets = new TicketStorage(db, storage, db.eventDao(), db.eventTicketReservationDao(),
                    db.agendaSessionTicketReservationDao(), db.eventAddonDao(), (RestDataRepository) c.restApiManagerProvider.get());
            // The arguments are positional and must match the SearchViewModel constructor's order.
            // Each use case is created new for this view model, while the repositories come from
            // the component's providers.
            return new SearchViewModel((Context) c.applicationProvider.get(), storage,
                    new RestUpdateUseCase(schedulers, rest),
                    new EventRefreshUseCase(schedulers, (EventsRepository) c.eventsRepositoryProvider.get()),
                    new SearchFriendsUseCase(schedulers, rest),
                    new SaveAttendeeSingle(schedulers, rest),
                    new GetMyScheduleUseCase(sessions, storage, schedulers),
                    new GetSessionsFromCurrentEventFromDBUseCase(sessions, storage, schedulers),
                    new SearchJalveTecInComponentUseCase((AudioVisualsRepository) c.jalveTecStorageProvider.get(), schedulers),
                    new SearchSpeakersUseCase((SpeakersRepository) c.speakersStorageProvider.get(), schedulers),
                    new SearchVenuesUseCase((VenuesRepository) c.venuesStorageProvider.get(), schedulers),
                    new SearchResourcesUseCase((ResourcesRepository) c.resourcesStorageProvider.get(), schedulers),
                    new SearchBravanoByPhraseUseCase((BravanoRepository) c.bravanoStorageProvider.get(), schedulers),
                    new SearchInteractiveMapLocationsUseCase((InteractiveMapRepository) c.interactiveMapStorageProvider.get(), schedulers),
                    new SearchTicketReservationsUseCase(tickets, schedulers),
                    new RestDomainUseCase(schedulers, rest),
                    new SyncAttendeeSingle(schedulers, rest),
                    new SearchPartnersFromComponentUseCase((PartnersRepository) c.partnersStorageProvider.get(), schedulers));
        });
    }
}
