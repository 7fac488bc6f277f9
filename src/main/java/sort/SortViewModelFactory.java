/*
 * Provider that builds a new SortViewModel on every get call, shared through a single INSTANCE.
 */
package sort;

import com.quaderel.app.common.sort.SortViewModel;

import javax.inject.Provider;

public final class SortViewModelFactory implements Provider {
    public static final SortViewModelFactory INSTANCE = new SortViewModelFactory();

    @Override
    public final Object get() {
        return new SortViewModel();
    }
}
