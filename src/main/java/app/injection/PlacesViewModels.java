/*
 * Registers view-model factories for the sort dialog, exhibitor details and partner details.
 * Exhibitor and partner entries build their use cases on demand from the component's providers.
 * The sort entry puts an existing factory object straight into the map.
 */
package app.injection;

import androidx.lifecycle.ViewModel;

import app.bravano.BravanoTaskFour;
import app.rest.RestDomainLoadTask;
import app.rest.repositories.RestDomainRepository;
import com.quaderel.app.common.sort.SortViewModel;
import com.quaderel.app.ui.event.bravano.details.ExhibitorDetailsViewModel;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.BravanoRepository;
import com.quaderel.domain.repository.InteractiveMapRepository;
import com.quaderel.domain.repository.PartnersRepository;
import com.quaderel.app.ui.event.partners.details.PartnerDetailsViewModel;
import partners.LoadPartnerUseCase;
import com.quaderel.domain.storage.StorageRepository;
import interactivemapusecases.InteractiveMapComponentUseCase;

import dagger.android.AndroidInjector;

import java.util.Map;
import java.util.function.BiConsumer;

import javax.inject.Provider;

import sort.SortViewModelFactory;

/**
 * The view models and screen injectors of the places, media and service screens: sort and filter
 * dialogs, exhibitors, partners, venues, the floor map, the moderator and the photo booth.
 */
final class PlacesViewModels {

    /**
     * Not instantiable; the class only groups the static register method.
     */
    private PlacesViewModels() {
    }

    /**
     * The unchecked warning is suppressed for the raw double cast below.
     */
    @SuppressWarnings("unchecked")
    static void register(AppComponent c, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders,
                         BiConsumer<Class<?>, AndroidInjector<Object>> bindInjector) {
        // The raw cast lets the factory's provider go in as Provider<ViewModel> without a
        // compile-time check. Its get() must yield a SortViewModel, or the error shows only where
        // the map value is used.
        viewModelProviders.put(SortViewModel.class, (Provider<ViewModel>) (Provider) SortViewModelFactory.INSTANCE);
        viewModelProviders.put(ExhibitorDetailsViewModel.class, () -> {
            // One facade instance is shared by the three use cases built below.
            SchedulersFacade schedulers = (SchedulersFacade) c.schedulersFacadeProvider.get();
            // Every call builds new use-case objects, so each view model gets its own set.
            return new ExhibitorDetailsViewModel((StorageRepository) c.storageRepositoryProvider.get(),
                    new BravanoTaskFour((BravanoRepository) c.bravanoStorageProvider.get(), schedulers),
                    new InteractiveMapComponentUseCase(schedulers, (InteractiveMapRepository) c.interactiveMapStorageProvider.get()),
                    new RestDomainLoadTask(schedulers, (RestDomainRepository) c.restApiManagerProvider.get()));
        });
        viewModelProviders.put(PartnerDetailsViewModel.class, () -> {
            // The repository is fetched once so the use case and the view model work on the same
            // instance.
            PartnersRepository partners = (PartnersRepository) c.partnersStorageProvider.get();
            // The same partners instance goes both into LoadPartnerUseCase and directly into the
            // view model.
            return new PartnerDetailsViewModel(new LoadPartnerUseCase(partners, (SchedulersFacade) c.schedulersFacadeProvider.get()), partners);
        });
    }
}
