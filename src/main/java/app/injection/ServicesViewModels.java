/*
 * Registers the taxi order summary view model factory. When called, it assembles the taxi order
 * request, current-user lookup, phone and credentials validation, and profile update over one
 * schedulers facade and one user repository.
 */
package app.injection;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import app.rest.repositories.RestDomainRepository;
import app.taxi.OrderTaxiUseCase;
import com.quaderel.app.ui.event.taxi.summary.TaxiOrderSummaryViewModel;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.UserRepository;
import com.quaderel.domain.validation.CredentialsValidationUseCase;
import com.quaderel.domain.validation.usecase.PhoneNumberValidationUseCase;
import dagger.android.AndroidInjector;
import java.util.Map;
import java.util.function.BiConsumer;
import javax.inject.Provider;
import profile.UpdateMyProfileUseCase;
import user.GetLocalCurrentUserUseCase;

/** The services part's view models (taxi order summary; filter and sort dialogs) and the screens' injectors. */
final class ServicesViewModels {

    /**
     * Not instantiable; the class only groups the static register method.
     */
    private ServicesViewModels() {
    }

    /**
     * Entries are added with Map.put, so a later registration under the same class replaces this
     * one.
     */
    static void register(AppComponent c, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders,
            BiConsumer<Class<?>, AndroidInjector<Object>> bindInjector) {
        viewModelProviders.put(TaxiOrderSummaryViewModel.class, () -> {
            // Fetched once so the view model and its use cases share one facade.
            SchedulersFacade schedulers = (SchedulersFacade) c.schedulersFacadeProvider.get();
            // One user repository backs both the current-user read and the profile update, so an
            // update is written where the lookup reads.
            UserRepository users = (UserRepository) c.userStorageProvider.get();
            // The two validation use cases take no dependencies and are created new each time.
            return new TaxiOrderSummaryViewModel((Context) c.applicationProvider.get(), schedulers,
                    new OrderTaxiUseCase(schedulers, (RestDomainRepository) c.restApiManagerProvider.get()),
                    new GetLocalCurrentUserUseCase(users, schedulers), new PhoneNumberValidationUseCase(),
                    new CredentialsValidationUseCase(), new UpdateMyProfileUseCase(users, schedulers));
        });
    }
}
