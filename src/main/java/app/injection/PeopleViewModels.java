/*
 * Fills the shared view-model map with factories for the speakers and help desk screens. Each
 * entry is a Provider lambda that does nothing at registration; when called, it pulls dependencies
 * from the component's providers and builds a fresh object graph.
 */
package app.injection;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.banner.BannerLoadObservable;
import app.domain.eventcomponents.EventComponentsUseCase;
import app.speakers.SpeakersRefresher;

import app.domain.inbox.GetInboxThreadsByRecipientsUseCase;
import app.rest.repositories.RestDomainRepository;

import com.quaderel.app.ui.event.helpdesk.HelpDeskViewModel;
import com.quaderel.app.ui.event.speakers.SpeakersViewModel;
import com.quaderel.domain.repository.InboxRepository;

import helpdesk.HelpDeskStorage;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.BannerRepository;
import com.quaderel.domain.repository.SpeakersRepository;

import dagger.android.AndroidInjector;

import java.util.Map;
import java.util.function.BiConsumer;

import javax.inject.Provider;

import speakers.LoadSpeakersUseCase;

/** The view models and screen injectors of the people screens: speakers, help desk. */
final class PeopleViewModels {

    /**
     * Not instantiable; the class only groups the static register method.
     */
    private PeopleViewModels() {
    }

    /**
     * Map.put replaces an earlier entry for the same class, so if another registrar puts the same
     * key, the later call wins.
     */
    static void register(AppComponent c, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders,
                         BiConsumer<Class<?>, AndroidInjector<Object>> bindInjector) {
        viewModelProviders.put(SpeakersViewModel.class, () -> {
            // The facade is fetched once per creation, so the refresher and the banner observable
            // share the same instance.
            SchedulersFacade s = (SchedulersFacade) c.schedulersFacadeProvider.get();
            // The refresher and banner observable are new on every call. Provider results are cast
            // from Object, so a binding of the wrong type fails with ClassCastException when the
            // view model is created, not at registration.
            return new SpeakersViewModel((Context) c.applicationProvider.get(), (LoadSpeakersUseCase) c.loadSpeakersUseCaseProvider.get(),
                    new SpeakersRefresher(s, (SpeakersRepository) c.speakersStorageProvider.get()),
                    new BannerLoadObservable((BannerRepository) c.bannerStorageProvider.get(), s),
                    (EventComponentsUseCase) c.eventComponentsUseCaseProvider.get());
        });
        // A new HelpDeskStorage over the REST client is built each time this provider runs.
        viewModelProviders.put(HelpDeskViewModel.class, () -> new HelpDeskViewModel(
                new HelpDeskStorage((RestDomainRepository) c.restApiManagerProvider.get()),
                new GetInboxThreadsByRecipientsUseCase((InboxRepository) c.inboxStorageProvider.get(), (SchedulersFacade) c.schedulersFacadeProvider.get())));
    }
}
