// Stand-in for dagger-android's AndroidInjector.Builder under the name R8 gave it (package ip):
// b() = seedInstance, a() = build. It stays a real AndroidInjector.Factory for DispatchingAndroidInjector.
package ip;

import dagger.android.AndroidInjector;

public abstract class a_2 extends AndroidInjector.Builder<Object> {
    /** build() */
    public abstract b_2 a();

    /** seedInstance(instance) */
    public abstract void b(Object instance);

    @Override
    public final void seedInstance(Object instance) {
        b(instance);
    }

    @Override
    public final AndroidInjector<Object> build() {
        return a();
    }
}
