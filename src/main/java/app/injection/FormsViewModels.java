/*
 * Registers three view model factories in the component's map, keyed by view model class, so a
 * screen can ask for its view model by class. Nothing is built at registration. Each entry's
 * lambda reads the component's providers when it is called and builds a fresh view model, with its
 * own paging sources or use cases, on every call.
 */
package app.injection;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.quaderel.app.ui.event.forms.FormsViewModel;
import com.quaderel.app.ui.event.forms.response.FormResponseViewModel;
import com.quaderel.app.ui.event.forms.result.FormResultViewModel;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.FormsRepository;
import com.quaderel.domain.storage.StorageRepository;

import android.content.Context;

import java.util.Map;

import javax.inject.Provider;

import forms.paging.FormsPagingSourceFirst;
import forms.paging.FormsPagingSourceThird;
import usecase.ObserveFormUseCase;
import usecase.SubmitFormUseCase;

/** The forms component's view models (list, response, result) over the forms storage, and its screens' injectors. */
final class FormsViewModels {

    /**
     * The private constructor keeps the class from being instantiated, so only the static register
     * method is used.
     */
    private FormsViewModels() {
    }

    /**
     * This must run before these classes are looked up in the map. Map.put replaces any provider
     * already stored under the same class, so a later registration for the same key wins.
     */
    static void register(AppComponent c, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
        viewModelProviders.put(FormsViewModel.class, () -> {
            SchedulersFacade s = (SchedulersFacade) c.schedulersFacadeProvider.get();
            FormsRepository forms = (FormsRepository) c.formsStorageProvider.get();
            // Both paging sources receive the schedulers and forms repository read just above, so
            // they work on one store. The storage provider's result is cast to StorageRepository,
            // which throws ClassCastException at request time if the object is of another type.
            return new FormsViewModel((StorageRepository) c.storageRepositoryProvider.get(),
                    new FormsPagingSourceFirst(s, forms), new FormsPagingSourceThird(s, forms));
        });
        viewModelProviders.put(FormResponseViewModel.class, () -> {
            SchedulersFacade s = (SchedulersFacade) c.schedulersFacadeProvider.get();
            FormsRepository forms = (FormsRepository) c.formsStorageProvider.get();
            return new FormResponseViewModel((Context) c.applicationProvider.get(), (Gson) c.gsonProvider.get(),
                    (StorageRepository) c.storageRepositoryProvider.get(), new ObserveFormUseCase(s, forms), new SubmitFormUseCase(s, forms));
        });
        // This entry needs only the component's Gson, so no schedulers or repositories are fetched
        // for it.
        viewModelProviders.put(FormResultViewModel.class, () -> new FormResultViewModel((Gson) c.gsonProvider.get()));
    }
}
