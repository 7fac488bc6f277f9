package app.injection;

import androidx.lifecycle.ViewModel;

import com.quaderel.app.common.sort.SortViewModel;
import com.quaderel.app.ui.event.privario.popup.PrivaRioOnBoardingDialogFragment;
import com.quaderel.app.ui.event.taxi.popup.ObvoNorDialogFragment;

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

    private PlacesViewModels() {
    }

    @SuppressWarnings("unchecked")
    static void register(AppComponent c, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders,
                         BiConsumer<Class<?>, AndroidInjector<Object>> bindInjector) {
        viewModelProviders.put(SortViewModel.class, (Provider<ViewModel>) (Provider) SortViewModelFactory.INSTANCE);
        // The onboarding popups have no injected members (their switch cases fill nothing).
        bindInjector.accept(PrivaRioOnBoardingDialogFragment.class, i -> { });
        bindInjector.accept(ObvoNorDialogFragment.class, i -> { });
    }
}
