package injection;

import java.util.Map;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

/**
 * dagger-android's DispatchingAndroidInjector as the app builds it by hand: it looks up the
 * injector factory bound to the target's class and injects the target with a fresh injector.
 */
public final class ActivityInjector implements AndroidInjector<Object> {

    private final DispatchingAndroidInjector<Object> dispatcher;

    public ActivityInjector(Map injectorFactoriesWithClassKeys, Map injectorFactoriesWithStringKeys) {
        this.dispatcher = DispatchingAndroidInjector_Factory.newInstance(injectorFactoriesWithClassKeys, injectorFactoriesWithStringKeys);
    }

    /** Injects the target if a factory is bound to its class; false if none is. */
    public boolean maybeInject(Object instance) {
        return dispatcher.maybeInject(instance);
    }

    @Override
    public void inject(Object instance) {
        dispatcher.inject(instance);
    }
}
