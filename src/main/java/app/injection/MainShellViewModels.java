package app.injection;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.banner.BannerLoadSingle;
import app.domain.inbox.GetNotificationsUseCase;

import com.quaderel.app.ui.event.banner.BannerViewModel;
import com.quaderel.app.ui.global.notifications.NotificationsViewModel;
import com.quaderel.domain.repository.BannerRepository;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.NotificationsFunction;
import com.quaderel.domain.repository.NotificationsRepository;

import java.util.Map;

import javax.inject.Provider;

import notificationusecases.DeleteNotificationUseCase;
import notificationusecases.UpdateNotificationsIsReadStatusUseCase;
import notificationusecases.UpdateNotificationsUseCase;

import preferences.BannerSharedPreferencesRepository;

/** The view models of the main shell's screens (notifications, the event banner), added to the component's map. */
final class MainShellViewModels {

    private MainShellViewModels() {
    }

    static void register(AppComponent c, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
        viewModelProviders.put(NotificationsViewModel.class, () -> {
            SchedulersFacade schedulers = (SchedulersFacade) c.schedulersFacadeProvider.get();
            NotificationsRepository notifications = (NotificationsRepository) c.notificationsStorageProvider.get();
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
    }
}
