/*
 * Adds the view-model factories for the moderator, venues, resources, taxi, taxi-order and
 * partners screens to the caller's map. register first sets up three helpers over the
 * AppComponent: two providers that re-read the scheduler and REST repository on every get, and one
 * memoized ModeratorStorage. Each map entry is a lambda that builds a new view model and its use
 * cases only when asked. No screen injectors are bound here.
 */
package app.injection;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.domain.eventcomponents.EventComponentsUseCase;
import app.domain.resources.LoadResourcesUseCase;
import app.domain.resources.ObserveResourcesUseCase;
import app.rest.repositories.RestDomainRepository;

import com.quaderel.app.ui.event.moderator.ModeratorViewModel;
import com.quaderel.app.ui.event.partners.PartnersViewModel;
import com.quaderel.app.ui.event.resources.ResourcesViewModel;
import com.quaderel.app.ui.event.taxi.TaxiViewModel;
import com.quaderel.app.ui.event.taxi.order.TaxiOrderViewModel;
import com.quaderel.app.ui.event.venues.VenuesViewModel;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.data.storage.moderator.ModeratorStorage;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.ModeratorRepository;
import com.quaderel.domain.repository.PartnersRepository;
import com.quaderel.domain.repository.ResourcesRepository;
import com.quaderel.domain.repository.VenuesRepository;
import com.quaderel.domain.storage.StorageRepository;

import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

import moderators2.ModeratorsRefreshUseCase;
import moderators2.ModeratorsUseCase;
import partners.GetPartnersUseCase;
import partners.LoadPartnersUseCase;
import preferences.TaxiSharedPreferencesRepository;
import taxi.CancelTaxiUseCase;
import taxi.GetAddressFromLatLonUseCase;
import taxi.GetTaxiDestinationsUseCase;
import taxi.GetTaxiOrdersUseCase;
import venues.LoadVenuesUseCase;
import venueusecases.ObserveVenuesCategoriesUseCase;

/**
 * The view models and screen injectors of the exhibitor-side and service components: moderator,
 * venues, partners, web resources and taxi.
 */
final class ExhibitorViewModels {

    /**
     * No instances; only the static register method is used.
     */
    private ExhibitorViewModels() {
    }

    /**
     * Adds six entries, each replacing any earlier entry for the same class. The helper providers
     * below live only inside the captured lambdas, so the ModeratorStorage memo belongs to a
     * single call of register.
     */
    static void register(AppComponent c, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
        // These lambdas defer to c on every get. A view model that calls schedulers.get() twice
        // therefore makes two provider calls and gets whatever each one returns.
        Provider<SchedulersFacade> schedulers = () -> (SchedulersFacade) c.schedulersFacadeProvider.get();
        Provider<RestDomainRepository> rest = () -> (RestDomainRepository) c.restApiManagerProvider.get();
        // DoubleCheck memoizes the ModeratorStorage. The database and DAOs are touched only on the
        // first get, and every later get returns that same object, so both moderator use cases and
        // every ModeratorViewModel from this registration share it. The REST manager is cast to
        // RestDataRepository here but to RestDomainRepository elsewhere, so it must implement
        // both.
        Provider moderatorStorage = DoubleCheck.provider(() -> {
            RoomDB db = (RoomDB) c.roomDBProvider.get();
            return new ModeratorStorage(db, db.exhibitorDao(), db.exhibitorModeratorDao(), db.speakerModeratorDao(), db.speakerDao(),
                    (RestDataRepository) c.restApiManagerProvider.get(), (StorageRepository) c.storageRepositoryProvider.get());
        });

        // moderatorStorage.get() is called twice but yields one instance, so the list and refresh
        // use cases work on the same storage.
        viewModelProviders.put(ModeratorViewModel.class, () -> new ModeratorViewModel((Context) c.applicationProvider.get(),
                new ModeratorsUseCase((ModeratorRepository) moderatorStorage.get(), schedulers.get()),
                new ModeratorsRefreshUseCase((ModeratorRepository) moderatorStorage.get(), schedulers.get())));
        // The load use case comes ready-made from c, while the categories observer is built new
        // each time around the venues storage.
        viewModelProviders.put(VenuesViewModel.class, () -> new VenuesViewModel((Context) c.applicationProvider.get(),
                (EventComponentsUseCase) c.eventComponentsUseCaseProvider.get(), (LoadVenuesUseCase) c.loadVenuesUseCaseProvider.get(),
                new ObserveVenuesCategoriesUseCase((VenuesRepository) c.venuesStorageProvider.get(), schedulers.get())));
        // Follows the venues pattern: the loader comes from c, and the observer is built new over
        // the resources storage.
        viewModelProviders.put(ResourcesViewModel.class, () -> new ResourcesViewModel(
                (LoadResourcesUseCase) c.loadResourcesUseCaseProvider.get(),
                new ObserveResourcesUseCase((ResourcesRepository) c.resourcesStorageProvider.get(), schedulers.get()),
                (EventComponentsUseCase) c.eventComponentsUseCaseProvider.get()));
        // The result of storageRepositoryProvider must implement TaxiSharedPreferencesRepository.
        // Each taxi use case gets its own separately fetched scheduler and REST values.
        viewModelProviders.put(TaxiViewModel.class, () -> new TaxiViewModel((Context) c.applicationProvider.get(),
                new GetTaxiOrdersUseCase(schedulers.get(), rest.get()), new CancelTaxiUseCase(schedulers.get(), rest.get()),
                (TaxiSharedPreferencesRepository) c.storageRepositoryProvider.get()));
        // No storage is involved; both use cases talk only to the REST repository.
        viewModelProviders.put(TaxiOrderViewModel.class, () -> new TaxiOrderViewModel((Context) c.applicationProvider.get(),
                new GetTaxiDestinationsUseCase(schedulers.get(), rest.get()), new GetAddressFromLatLonUseCase(schedulers.get(), rest.get())));

        // The partners observer is built new around the partners storage, while the loader and the
        // event-components use case come from c.
        viewModelProviders.put(PartnersViewModel.class, () -> new PartnersViewModel(
                new GetPartnersUseCase((PartnersRepository) c.partnersStorageProvider.get(), schedulers.get()),
                (LoadPartnersUseCase) c.loadPartnersUseCaseProvider.get(), (EventComponentsUseCase) c.eventComponentsUseCaseProvider.get()));

    }
}
