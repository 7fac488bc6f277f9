package injection;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * A host (activity or application) that injects the fragments under it; the support-library
 * injection looks for it through {@link HasSupportFragmentInjector}.
 */
public interface HasFragmentInjector extends HasSupportFragmentInjector {

    AndroidInjector getFragmentInjector();

    @SuppressWarnings("unchecked")
    @Override
    default AndroidInjector<Fragment> supportFragmentInjector() {
        return getFragmentInjector();
    }
}
