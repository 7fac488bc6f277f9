/*
 * Collects a MainActivity through seedInstance and an optional ActivityModule, then builds a
 * MainActivityComponent on the parent AppComponent; seedInstance must run before build.
 */
package app.injection;

import com.quaderel.app.ui.main.MainActivity;
import dagger.android.AndroidInjector;
import modules.ActivityModule;
import dagger.internal.Preconditions;

import java.util.Objects;

public final class MainActivityComponentBuilder extends AndroidInjector.Builder {

    public final AppComponent component;
    public ActivityModule module;
    public MainActivity activity;

    public MainActivityComponentBuilder(AppComponent component) {
        this.component = component;
    }

    @Override
    public void seedInstance(Object instance) {
        MainActivity activity = (MainActivity) instance;
        Objects.requireNonNull(activity);
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public AndroidInjector build() {

        // module is public and may be set before build; when it is left null, a default module is
        // created here.
        if (module == null) {
            module = new ActivityModule(12);
        }

        // This check fails when seedInstance was never called.
        Preconditions.checkBuilderRequirement(activity, MainActivity.class);

        return new MainActivityComponent(component, module);
    }
}
