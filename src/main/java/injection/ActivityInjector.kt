package injection

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import javax.inject.Provider

/** dagger-android's dispatching injector: injects a target with the factory bound to its class. */
typealias ActivityInjector = DispatchingAndroidInjector<Any>

/**
 * Builds the dispatching injector over the injector factories, by class and by class name (the
 * constructor itself is Dagger's own).
 */
@Suppress("UNCHECKED_CAST")
fun ActivityInjector(injectorFactoriesWithClassKeys: Map<Class<*>, *>, injectorFactoriesWithStringKeys: Map<String, Provider<AndroidInjector.Factory<*>>>): ActivityInjector =
    DispatchingAndroidInjector_Factory.newInstance(injectorFactoriesWithClassKeys as Map<Class<*>, Nothing>, injectorFactoriesWithStringKeys)
