/*
 * Injection Provider whose get creates a new MultipleFilterViewModel each call, so no view model
 * is shared through INSTANCE.
 */
package app.di.viewmodel;

import com.quaderel.app.common.filter.MultipleFilterViewModel;

import javax.inject.Provider;

public final class MultipleFilterViewModelProvider implements Provider {

    public static final MultipleFilterViewModelProvider INSTANCE = new MultipleFilterViewModelProvider();

    @Override
    public final Object get() {
        return new MultipleFilterViewModel();
    }
}
