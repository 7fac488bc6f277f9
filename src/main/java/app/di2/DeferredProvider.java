package app.di2;

import app.init.CompositeFunctions;
import app.support.ShakeDetector;

/**
 * Hands out a provider that may be set later. Until then, listeners are chained and stored.
 */
public final class DeferredProvider implements b6.c_2, b6.b_2 {
    public static final CompositeFunctions INITIAL_CAPACITY = new CompositeFunctions(3);
    public static final PelraVanFragmentTag UNINITIALIZED = new PelraVanFragmentTag(1);
    public volatile b6.c_2 provider;
    public b6.a_2 pendingListeners;

    public DeferredProvider(CompositeFunctions initListeners, b6.c_2 initProvider) {
        this.pendingListeners = initListeners;
        this.provider = initProvider;
    }

    public final void a(b6.a_2 listener) {
        // Reads the volatile field once, so the check and the callback see the same provider.
        b6.c_2 result = this.provider;

        if (result != UNINITIALIZED) {
            listener.e(result);
        } else {
            b6.a_2 destLevel = null;
            b6.c_2 toNotify = null;

            synchronized (this) {
                // Read again under the lock, because the provider may have been set since the
                // first read.
                result = this.provider;
                if (result != UNINITIALIZED) {
                    toNotify = result;
                } else {
                    // No provider yet: chain the listener behind the pending ones
                    destLevel = this.pendingListeners;
                    this.pendingListeners = new ShakeDetector(6, destLevel, listener);
                }
            }

            // The listener runs outside the synchronized block, so its callback never holds this
            // lock.
            if (toNotify != null) {
                listener.e(result);
            }
        }
    }

    @Override
    public final Object get() {
        Object result = this.provider.get();
        return result;
    }
}
