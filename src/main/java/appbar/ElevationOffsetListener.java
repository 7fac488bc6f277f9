/*
 * Sets the app bar's elevation from how far it has collapsed, and resets it to zero whenever the
 * bar is fully expanded.
 */
package appbar;

import android.content.res.Resources;

import com.google.android.material.appbar.AppBarLayout;

public final class ElevationOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final float elevationStep;
    public final AppBarLayout appBar;

    public ElevationOffsetListener(AppBarLayout appBarLayout) {
        appBar = appBarLayout;
        // 4 dp converted to pixels using the system display density.
        elevationStep = 4 * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        float elevation;

        if (Math.abs(verticalOffset) > 0) {
            // Example: scroll range 200, height 200, offset -100 and step 8 px give (1 - 100/200)
            // * 8 = 4 px; a negative result is skipped below.
            elevation = (1 - (float) (appBarLayout.getTotalScrollRange() - Math.abs(verticalOffset)) / appBar.getHeight()) * elevationStep;

            if (elevation >= 0) {
                appBar.setElevation(elevation);
            }
        } else {
            appBar.setElevation(0f);
        }
    }
}
