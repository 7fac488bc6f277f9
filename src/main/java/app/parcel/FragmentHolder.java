/*
 * Holds a Fragment together with a MapFragmentProxy listener. The fragment goes through
 * DurationResult.checkNotNull before it is stored. The listener is stored without a check.
 */
package app.parcel;

import androidx.fragment.app.Fragment;

import app.map.callback.MapFragmentProxy;

import fs.DurationResult;

public final class FragmentHolder {

    public final Fragment fragment;
    public final MapFragmentProxy listener;

    public FragmentHolder(Fragment fragment, MapFragmentProxy mapCallback) {
        this.listener = mapCallback;
        DurationResult.checkNotNull(fragment);
        this.fragment = fragment;
    }
}
