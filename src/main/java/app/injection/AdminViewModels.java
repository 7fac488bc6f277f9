package app.injection;

import androidx.lifecycle.ViewModel;

import com.quaderel.app.ui.event.admin.AdminPanelFragment;
import com.quaderel.app.ui.event.admin.AdminPanelViewModel;

import app.navigation.AdminPanelViewModelFactory;

import dagger.android.AndroidInjector;

import java.util.Map;
import java.util.function.BiConsumer;

import javax.inject.Provider;

/** The view models and screen injectors of the admin screens (admin panel, check-in). */
final class AdminViewModels {

    private AdminViewModels() {
    }

    static void register(AppComponent c, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders,
                         BiConsumer<Class<?>, AndroidInjector<Object>> bindInjector) {
        viewModelProviders.put(AdminPanelViewModel.class, () -> (ViewModel) AdminPanelViewModelFactory.INSTANCE.get());
        bindInjector.accept(AdminPanelFragment.class, i -> ((AdminPanelFragment) i).viewModelFactory = AppComponent.createViewModelMap(c));
    }
}
