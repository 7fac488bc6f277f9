package app.di;

import app.heartbeat.ProviderModule;

/**
 * A provider built on a ProviderModule (app.ui.util.CommonUtils.wrapDelegateShared): it hands on
 * the value of the provider it wraps; the index names the binding.
 */
public final class ModuleBackedProvider implements dagger.internal.Factory {
    public final ProviderModule module;
    public final javax.inject.Provider provider;
    public final int index;

    public ModuleBackedProvider(ProviderModule module, javax.inject.Provider provider, int index) {
        this.module = module;
        this.provider = provider;
        this.index = index;
    }

    @Override
    public Object get() {
        return provider.get();
    }
}
