package factory;

import android.content.Context;

import app.menu.BottomNavigationController;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import modules.ActivityModule;

/**
 * Provides the bottom navigation controller of MainActivity's component from the application
 * context; the module is only checked for presence. The kind is the merged factory's index.
 */
public final class RepositoryModule_ProvideMainActivityRepositoryFactory implements dagger.internal.Factory {
    public final ActivityModule module;
    public final Provider contextProvider;
    public final int kind;

    public RepositoryModule_ProvideMainActivityRepositoryFactory(ActivityModule module, Provider contextProvider, int kind) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        this.module.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        return new BottomNavigationController(context);
    }
}
