// Stand-in for dagger-android's AndroidInjector under the name R8 gave it (package ip): injects the
// members of one target.
package ip;

import dagger.android.AndroidInjector;

public interface b_2 extends AndroidInjector<Object> {
}
