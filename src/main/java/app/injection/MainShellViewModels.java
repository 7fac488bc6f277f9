/*
 * Registers factories for the notifications, banner and QR reader view models in the component's
 * map. Each entry resolves the component's providers only when its view model is requested. The
 * notifications and banner entries wrap component-provided repositories in new use cases. The QR
 * reader entry does the most: on each request it builds its own event badge and check-in storages,
 * obtains a printer through StorageFactory, and wires these into use cases alongside REST-based
 * ones.
 */
package app.injection;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.banner.BannerLoadSingle;
import app.coupon.RestMelroVioSource;
import app.coupon.RestMelroVioStream;
import app.di.StorageFactory;
import app.meldedor.MeldeDorPrimaryFlow;
import app.meldedor.MeldeDorSecondaryFlow;
import app.rest.repositories.RestDomainRepository;
import app.domain.inbox.GetNotificationsUseCase;

import com.quaderel.app.ui.event.banner.BannerViewModel;
import com.quaderel.app.ui.global.notifications.NotificationsViewModel;
import com.quaderel.app.ui.qrreader.QrReaderViewModel;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.data.storage.checkin.CheckInStorage;
import com.quaderel.data.storage.meldedor.EventBadgeStorage;
import com.quaderel.domain.eventbadge.usecase.GetEventBadgeConfigUseCase;
import com.quaderel.domain.storage.StorageRepository;
import repository.PrinterRepository;
import com.quaderel.domain.repository.BannerRepository;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.NotificationsFunction;
import com.quaderel.domain.repository.NotificationsRepository;

import java.util.Map;

import javax.inject.Provider;

import checkin.CheckInStatusUseCase;
import checkin.CheckInUpdateUseCase;
import checkin.CheckInUseCase;
import checkin.PrinterStatusUseCase;
import checkin.PrinterUseCase;
import checkin.RestDomainCheckInUseCase;
import checkin.RestDomainCheckOutUseCase;

import notificationusecases.DeleteNotificationUseCase;
import notificationusecases.UpdateNotificationsIsReadStatusUseCase;
import notificationusecases.UpdateNotificationsUseCase;

import preferences.BannerSharedPreferencesRepository;
import preferences.PrinterSharedPreferencesRepository;

import treasurehunt.ValidateTreasureHuntQrCodeUseCase;

/** The view models of the main shell's screens (notifications, the event banner, the QR reader), added to the component's map. */
final class MainShellViewModels {

    private MainShellViewModels() {
    }

    static void register(AppComponent c, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
        viewModelProviders.put(NotificationsViewModel.class, () -> {
            SchedulersFacade schedulers = (SchedulersFacade) c.schedulersFacadeProvider.get();
            NotificationsRepository notifications = (NotificationsRepository) c.notificationsStorageProvider.get();
            // One notifications repository object backs all four use cases and is also passed as
            // NotificationsFunction. It must implement both interfaces, or the cast throws when
            // the view model is requested.
            return new NotificationsViewModel((Context) c.applicationProvider.get(),
                    new GetNotificationsUseCase(notifications, schedulers),
                    new UpdateNotificationsUseCase(notifications, schedulers),
                    new DeleteNotificationUseCase(notifications, schedulers),
                    new UpdateNotificationsIsReadStatusUseCase(notifications, schedulers),
                    (NotificationsFunction) notifications);
        });
        // The banner screen's; app/di/viewmodel2/ViewModelFactory, which builds it in the shipped graph, waits on screens left out.
        viewModelProviders.put(BannerViewModel.class, () -> new BannerViewModel((BannerSharedPreferencesRepository) c.storageRepositoryProvider.get(),
                new BannerLoadSingle((BannerRepository) c.bannerStorageProvider.get(), (SchedulersFacade) c.schedulersFacadeProvider.get())));
        // The QR reader's (QrReaderActivity, opened from the dashboard's and the my-QR dialog's scan buttons); its printer
        // is the PrinterService that StorageFactory builds for any index past its storages.
        viewModelProviders.put(QrReaderViewModel.class, () -> {
            SchedulersFacade schedulers = (SchedulersFacade) c.schedulersFacadeProvider.get();
            // The same RoomDB instance supplies the DAOs for both storages built below.
            RoomDB roomDB = (RoomDB) c.roomDBProvider.get();
            // The REST manager provider is read twice and cast to two interfaces, so the object it
            // returns must implement both RestDataRepository and RestDomainRepository.
            RestDataRepository restData = (RestDataRepository) c.restApiManagerProvider.get();
            RestDomainRepository rest = (RestDomainRepository) c.restApiManagerProvider.get();
            // The app storage repository is used here as printer preferences. This one object is
            // shared by the badge storage, the badge config use case and the view model.
            PrinterSharedPreferencesRepository printerPreferences = (PrinterSharedPreferencesRepository) c.storageRepositoryProvider.get();
            // These storages are built with new on every QR reader request and are not memoized,
            // so each QrReaderViewModel gets its own badge and check-in storage instances.
            EventBadgeStorage eventBadges = new EventBadgeStorage(roomDB, roomDB.eventBadgeConfigDao(), restData, printerPreferences);
            CheckInStorage checkIns = new CheckInStorage(roomDB, restData, roomDB.checkInDao());
            // StorageFactory receives a lambda that builds a new GetEventBadgeConfigUseCase over
            // this request's eventBadges each time it is invoked. Its get() result is cast to
            // PrinterRepository, which throws ClassCastException if the object built is of another
            // type.
            PrinterRepository printer = (PrinterRepository) new StorageFactory(c.storageModule, c.applicationProvider,
                    c.storageRepositoryProvider, () -> new GetEventBadgeConfigUseCase(eventBadges, printerPreferences, schedulers),
                    c.storageRepositoryProvider, 14).get();
            // The printer feeds both printer use cases, and checkIns feeds the three check-in use
            // cases, so each group works on one instance. The REST-based use cases take schedulers
            // first, while the storage-based ones take them last.
            return new QrReaderViewModel((Context) c.applicationProvider.get(), (StorageRepository) c.storageRepositoryProvider.get(),
                    new PrinterUseCase(printer, schedulers), new PrinterStatusUseCase(printer, schedulers), printerPreferences,
                    new ValidateTreasureHuntQrCodeUseCase(schedulers, rest), new CheckInUseCase(checkIns, schedulers),
                    new CheckInUpdateUseCase(checkIns, schedulers), new CheckInStatusUseCase(checkIns, schedulers),
                    new RestMelroVioSource(schedulers, rest), new RestMelroVioStream(schedulers, rest),
                    new MeldeDorPrimaryFlow(eventBadges, schedulers), new MeldeDorSecondaryFlow(eventBadges, schedulers),
                    new RestDomainCheckOutUseCase(schedulers, rest), new RestDomainCheckInUseCase(schedulers, rest));
        });
    }
}
