/*
 * Deferred factory that builds a new object from two captured values on every get call, with
 * nothing cached. Kind 0 creates a PersistenceStorage from an app's persistence key and a context.
 * Kind 1 has the runtime's factory create a component from a container built over the runtime and
 * the definition. Kind 2, which the two-argument constructor also sets, creates a HeartBeatStorage
 * from a context and a string.
 */
package app.init;

import android.content.Context;

import app.di.ComponentContainer;
import app.di2.ComponentDefinition;
import app.di2.ComponentRuntime;
import app.heartbeat.HeartBeatStorage;
import app.persistence.PersistenceStorage;
import app.ui.callback.Provider;
import app.useragent.UserAgentProvider;

public final class LazyFactory implements Provider {
    /**
     * first and second hold different types for each kind; the casts in get decide which.
     */
    public final Object first;
    public final int kind;
    public final Object second;

    public LazyFactory(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // app.ui.callback.Provider
    public final Object get() {
        Object obj = this.second;
        Object obj2 = this.first;
        switch (this.kind) {
            case 0:
                FirebaseApp firebaseApp = (FirebaseApp) obj2;
                Context context = (Context) obj;
                String persistenceKey = firebaseApp.getPersistenceKey();
                UserAgentProvider userAgentProvider = (UserAgentProvider) firebaseApp.components.get(UserAgentProvider.class);
                return new PersistenceStorage(context, persistenceKey);
            case 1:
                ComponentDefinition componentDefinition = (ComponentDefinition) obj2;
                ComponentRuntime componentRuntime = (ComponentRuntime) obj;
                // getClass forces a null check on the definition before the container is built.
                componentDefinition.getClass();
                return componentRuntime.factory.create(new ComponentContainer(componentRuntime, componentDefinition));
            default:
                Context context2 = (Context) obj;
                String str = (String) obj2;
                return new HeartBeatStorage(context2, str);
        }
    }

    /**
     * The string goes to first and the context to second, matching the kind 2 casts in get.
     */
    public LazyFactory(Context context, String str) {
        this.kind = 2;
        this.second = context;
        this.first = str;
    }
}
