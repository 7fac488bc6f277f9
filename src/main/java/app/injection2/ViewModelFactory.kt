package app.injection2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Lookup uses the exact requested class as key; a binding under a superclass or subclass does not
 * match. get() runs on every create call.
 */
class ViewModelFactory(
    val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        /**
         * For given [modelClass] it would be necessary to to inject the view model
         * on the [viewModels] e.g. `bind[ViewModelClass::class.java] to Provider<ViewModelClass>.`
         *
         * Otherwise, if [viewModels] cannot resolve the key it throws a [NullPointerException]
         */
        return viewModels[modelClass]?.get() as T
    }
}
