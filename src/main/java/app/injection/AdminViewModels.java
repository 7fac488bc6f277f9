/*
 * Puts the admin panel, event check-in and agenda check-in view models into the shared provider
 * map. Each lambda builds its object graph when the view model is requested. The check-in builder
 * assembles badge and check-in storages over the Room database and the REST repository, then
 * shares them across its use cases. The agenda check-in builder reuses AgendaViewModels.tickets
 * for its session stream.
 */
package app.injection;

import androidx.lifecycle.ViewModel;

import com.quaderel.app.ui.event.admin.AdminPanelViewModel;
import com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInViewModel;
import com.quaderel.app.ui.event.admin.checkin.event.CheckInViewModel;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.data.storage.checkin.CheckInStorage;
import com.quaderel.data.storage.meldedor.EventBadgeStorage;
import com.quaderel.domain.agenda.generalschedule.usecase.ObserveAgendaSessionsUseCase;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.eventbadge.usecase.GetEventBadgeConfigUseCase;
import com.quaderel.domain.repository.GeneralScheduleRepository;
import com.quaderel.domain.storage.StorageRepository;

import app.agenda5.AgendaScheduleLoader;
import app.agenda5.AgendaScheduleRefresher;
import app.di.StorageFactory;
import app.domain.eventcomponents.EventComponentsUseCase;
import app.meldedor.MeldeDorPrimaryFlow;
import app.navigation.AdminPanelViewModelFactory;

import checkin.CheckInSingleThreadUseCase;
import checkin.CheckInStateUseCase;
import checkin.CheckInStatusUseCase;
import checkin.CheckInUpdateUseCase;
import checkin.CheckInUseCase;
import checkin.PrinterUseCase;

import dagger.android.AndroidInjector;

import java.util.Map;
import java.util.function.BiConsumer;

import javax.inject.Provider;

import preferences.PrinterSharedPreferencesRepository;
import repository.PrinterRepository;

/** The view models and screen injectors of the admin screens (admin panel, check-in). */
final class AdminViewModels {

    /**
     * Holds only static registration.
     */
    private AdminViewModels() {
    }

    static void register(AppComponent c, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders,
                         BiConsumer<Class<?>, AndroidInjector<Object>> bindInjector) {
        // The admin panel's view model comes from the factory singleton's get(), cast to
        // ViewModel; a result that is not a ViewModel throws ClassCastException when the view
        // model is requested.
        viewModelProviders.put(AdminPanelViewModel.class, () -> (ViewModel) AdminPanelViewModelFactory.INSTANCE.get());
        // The event (and session) check-in list; its printer is the PrinterService that StorageFactory builds, as the QR reader's.
        viewModelProviders.put(CheckInViewModel.class, () -> {
            // Everything below is created anew each time a check-in view model is requested.
            SchedulersFacade schedulers = (SchedulersFacade) c.schedulersFacadeProvider.get();
            RoomDB roomDB = (RoomDB) c.roomDBProvider.get();
            RestDataRepository restData = (RestDataRepository) c.restApiManagerProvider.get();
            // The storage repository provider's value must implement
            // PrinterSharedPreferencesRepository. That one object goes to both the badge storage
            // and the badge-config use case, which also share eventBadges with
            // MeldeDorPrimaryFlow.
            PrinterSharedPreferencesRepository printerPreferences = (PrinterSharedPreferencesRepository) c.storageRepositoryProvider.get();
            EventBadgeStorage eventBadges = new EventBadgeStorage(roomDB, roomDB.eventBadgeConfigDao(), restData, printerPreferences);
            // One CheckInStorage feeds all five check-in use cases, so they all work on the same
            // storage object.
            CheckInStorage checkIns = new CheckInStorage(roomDB, restData, roomDB.checkInDao());
            GetEventBadgeConfigUseCase badgeConfig = new GetEventBadgeConfigUseCase(eventBadges, printerPreferences, schedulers);
            // The same badgeConfig instance reaches the printer factory, through the lambda, and
            // the view model, so both use one configuration use case. The factory's result must be
            // a PrinterRepository or the cast throws.
            PrinterRepository printer = (PrinterRepository) new StorageFactory(c.storageModule, c.applicationProvider,
                    c.storageRepositoryProvider, () -> badgeConfig, c.storageRepositoryProvider, 14).get();
            return new CheckInViewModel(new CheckInUpdateUseCase(checkIns, schedulers), new CheckInStatusUseCase(checkIns, schedulers),
                    new CheckInUseCase(checkIns, schedulers), new CheckInStateUseCase(checkIns, schedulers),
                    new MeldeDorPrimaryFlow(eventBadges, schedulers), new PrinterUseCase(printer, schedulers), badgeConfig,
                    new CheckInSingleThreadUseCase(checkIns, schedulers));
        });
        viewModelProviders.put(AgendaCheckInViewModel.class, () -> {
            SchedulersFacade schedulers = (SchedulersFacade) c.schedulersFacadeProvider.get();
            GeneralScheduleRepository schedule = (GeneralScheduleRepository) c.generalScheduleStorageProvider.get();
            // As in GeneralScheduleViewModel, one GeneralScheduleRepository serves both the
            // observer and the refresher, and the session stream gets a new TicketStorage from
            // AgendaViewModels.tickets.
            return new AgendaCheckInViewModel((StorageRepository) c.storageRepositoryProvider.get(),
                    (EventComponentsUseCase) c.eventComponentsUseCaseProvider.get(), (AgendaScheduleLoader) c.loadAgendaUseCaseProvider.get(),
                    new ObserveAgendaSessionsUseCase(schedulers, schedule, AgendaViewModels.tickets(c)), new AgendaScheduleRefresher(schedulers, schedule));
        });
    }
}
