/*
 * Holds a provider that may not be ready yet and lets callers register handlers against it. While
 * the volatile provider field holds the UNINITIALIZED sentinel, compared by identity,
 * whenAvailable chains each handler onto pendingListeners. Otherwise it calls the handler at once
 * with the current provider. get simply delegates to whatever provider the field holds.
 */
package app.di2;

import app.init.CompositeFunctions;
import app.support.ShakeDetector;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class DeferredProvider implements Provider<Object>, Deferred<Object> {
    public static final CompositeFunctions INITIAL_CAPACITY = new CompositeFunctions(3);
    public static final PelraVanFragmentTag UNINITIALIZED = new PelraVanFragmentTag(1);
    public volatile Provider<Object> provider;
    /**
     * Guarded by this object's monitor; each queued handler replaces it with a new ShakeDetector
     * built from the previous chain and the new handler.
     */
    public Deferred.DeferredHandler<Object> pendingListeners;

    public DeferredProvider(CompositeFunctions initListeners, Provider<Object> initProvider) {
        this.pendingListeners = initListeners;
        this.provider = initProvider;
    }

    public final void whenAvailable(Deferred.DeferredHandler<Object> listener) {
        Provider<Object> result = this.provider;

        if (result != UNINITIALIZED) {
            listener.handleDeferred(result);
        } else {
            Deferred.DeferredHandler<Object> destLevel = null;
            Provider<Object> toNotify = null;

            synchronized (this) {
                // Read again under the lock, since the field may have changed after the unlocked
                // read at the top; whether to queue is decided only on this value.
                result = this.provider;
                if (result != UNINITIALIZED) {
                    toNotify = result;
                } else {
                    // No provider yet: chain the listener behind the pending ones
                    destLevel = this.pendingListeners;
                    this.pendingListeners = new ShakeDetector(6, destLevel, listener);
                }
            }

            // The handler is called after the synchronized block ends, so it never runs while this
            // object's monitor is held.
            if (toNotify != null) {
                listener.handleDeferred(result);
            }
        }
    }

    @Override
    public final Object get() {
        return this.provider.get();
    }
}
