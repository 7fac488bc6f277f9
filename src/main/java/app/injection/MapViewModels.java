/*
 * Registers factories for the interactive floor map and venues map view models in the component's
 * map. Each entry builds its view model on request from the component's providers. It creates new
 * use cases around the interactive map, events and venues repositories, but takes the venue
 * loading use case ready-made from the component.
 */
package app.injection;

import androidx.lifecycle.ViewModel;

import app.domain.eventcomponents.EventComponentsUseCase;
import app.domain.eventcomponents.EventLoadUseCase;
import com.quaderel.app.ui.event.interactivemap.InteractiveMapViewModel;
import com.quaderel.app.ui.event.interactivemap.usecase.InitializeInteractiveMapShapesUseCase;
import com.quaderel.app.ui.event.interactivemap.usecase.SetFigureSelectionFromTapUseCase;
import com.quaderel.app.ui.event.venues.VenuesMapViewModel;
import com.quaderel.domain.repository.VenuesRepository;
import app.storage.AppPreferences;
import venues.GetVenuesFromDbUseCase;
import venues.LoadVenuesUseCase;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.repository.InteractiveMapRepository;

import dagger.android.AndroidInjector;

import interactivemaps.LoadInteractiveMapsUseCase;
import interactivemaps.ObserveInteractiveMapsUseCase;

import java.util.Map;
import java.util.function.BiConsumer;

import javax.inject.Provider;

/** The view models and screen injectors of the map part: the floor map, venues and taxi screens. */
final class MapViewModels {

    private MapViewModels() {
    }

    static void register(AppComponent c, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders,
                         BiConsumer<Class<?>, AndroidInjector<Object>> bindInjector) {
        viewModelProviders.put(InteractiveMapViewModel.class, () -> {
            SchedulersFacade schedulers = (SchedulersFacade) c.schedulersFacadeProvider.get();
            InteractiveMapRepository maps = (InteractiveMapRepository) c.interactiveMapStorageProvider.get();
            // The schedulers and maps repository are read once. As a result, the observe and load
            // use cases share one repository instance, and every use case plus the view model
            // share one schedulers object. The two shape use cases need only the schedulers.
            return new InteractiveMapViewModel(schedulers, new ObserveInteractiveMapsUseCase(schedulers, maps),
                    new LoadInteractiveMapsUseCase(maps, schedulers), new InitializeInteractiveMapShapesUseCase(schedulers),
                    new SetFigureSelectionFromTapUseCase(schedulers),
                    new EventLoadUseCase(schedulers, (EventsRepository) c.eventsRepositoryProvider.get()),
                    (EventComponentsUseCase) c.eventComponentsUseCaseProvider.get());
        });
        // The storage repository is cast to AppPreferences here, so the object it returns must
        // implement that interface. LoadVenuesUseCase comes from the component, while
        // GetVenuesFromDbUseCase is built new for each request.
        viewModelProviders.put(VenuesMapViewModel.class, () -> new VenuesMapViewModel((AppPreferences) c.storageRepositoryProvider.get(),
                new GetVenuesFromDbUseCase((VenuesRepository) c.venuesStorageProvider.get(), (SchedulersFacade) c.schedulersFacadeProvider.get()),
                (LoadVenuesUseCase) c.loadVenuesUseCaseProvider.get()));
    }
}
