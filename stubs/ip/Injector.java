// Stand-in for dagger-android's AndroidInjector under a second renamed name (package ip), whose inject
// method is called injectMembers; it is an ip.b_2, so the injector map can hand it on.
package ip;

public interface Injector extends b_2 {
    void injectMembers(Object target);

    @Override
    default void inject(Object target) {
        injectMembers(target);
    }
}
