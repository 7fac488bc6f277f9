/*
 * Fills the injectable fields of a MainActivity, mixing providers built here with providers and
 * helpers owned by the parent AppComponent. The constructor builds three DoubleCheck-wrapped
 * providers, so each factory runs at most once per component and later gets reuse that result.
 * inject then casts its argument and assigns seven fields, and MainActivityComponentBuilder is
 * what constructs this class.
 */
package app.injection;

import com.quaderel.app.menu.SideNavigationManager;
import com.quaderel.app.ui.main.MainActivity;
import app.di.ManagerProvider;
import app.di.ServicesProvider;
import factory.RepositoryModule_ProvideMainActivityRepositoryFactory;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import modules.ActivityModule;
import app.notification.PushNotificationHelper;
import com.quaderel.domain.storage.StorageRepository;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import java.util.Collections;

public final class MainActivityComponent implements AndroidInjector {

    public final AppComponent component;
    public Provider menuProvider;
    public Provider repositoryProvider;

    public MainActivityComponent(AppComponent component, ActivityModule module) {
        this.component = component;

        repositoryProvider = DoubleCheck.provider(
            new RepositoryModule_ProvideMainActivityRepositoryFactory(module,
                component.applicationProvider, 2));

        Provider navigationManagerProvider = DoubleCheck.provider(
            new ServicesProvider(module, 3));

        // This provider must be built after the two providers it takes as arguments; building it
        // before the repository provider would pass it a null repositoryProvider.
        menuProvider = DoubleCheck.provider(
            new ManagerProvider(module,
                repositoryProvider, navigationManagerProvider,
                component.firebaseAppProvider, 2));
    }

    @Override
    public void inject(Object instance) {
        MainActivity injectedArg_0 = (MainActivity) instance;

        // The value comes from the cached menuProvider, so every MainActivity injected through the
        // same component receives the same SideNavigationManager.
        injectedArg_0.navigationManager = (SideNavigationManager) menuProvider.get();

        injectedArg_0.viewModelFactory = AppComponent.createViewModelMap(component);

        // Both dispatching injectors are configured the same way: the parent's injector map plus
        // an empty second map.
        injectedArg_0.fragmentDispatchingAndroidInjector = DispatchingAndroidInjector_Factory.newInstance(
            component.getInjectorMap(), Collections.emptyMap()
        );

        injectedArg_0.dispatchingInjector = DispatchingAndroidInjector_Factory.newInstance(
            component.getInjectorMap(), Collections.emptyMap()
        );
        injectedArg_0.storageRepository = (StorageRepository) component.storageRepositoryProvider.get();

        injectedArg_0.activityNavigator = (PushNotificationHelper) component.pushNotificationHelperProvider.get();
    }
}
