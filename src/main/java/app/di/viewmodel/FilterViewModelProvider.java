/*
 * Injection Provider whose get builds a new FilterViewModel on every call; INSTANCE is the one
 * shared provider object.
 */
package app.di.viewmodel;

import com.quaderel.app.common.filter.FilterViewModel;

import javax.inject.Provider;

public final class FilterViewModelProvider implements Provider {

    public static final FilterViewModelProvider INSTANCE = new FilterViewModelProvider();

    @Override
    public final Object get() {
        return new FilterViewModel();
    }
}
