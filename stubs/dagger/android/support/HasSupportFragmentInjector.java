// Stand-in for dagger-android-support's HasSupportFragmentInjector (the served 2.23.2 jar is typed on
// android.support.v4.app.Fragment): a host that injects androidx fragments.
package dagger.android.support;

import androidx.fragment.app.Fragment;
import dagger.android.AndroidInjector;

public interface HasSupportFragmentInjector {
    AndroidInjector<Fragment> supportFragmentInjector();
}
