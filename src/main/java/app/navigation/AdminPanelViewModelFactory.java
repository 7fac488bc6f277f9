/*
 * A Dagger factory whose get builds a new AdminPanelViewModel with no dependencies on every call;
 * the INSTANCE singleton can be shared.
 */
package app.navigation;

import com.quaderel.app.ui.event.admin.AdminPanelViewModel;

import dagger.internal.Factory;

public final class AdminPanelViewModelFactory implements Factory {

    public static final AdminPanelViewModelFactory INSTANCE = new AdminPanelViewModelFactory();

    @Override
    public final Object get() {
        return new AdminPanelViewModel();
    }
}
