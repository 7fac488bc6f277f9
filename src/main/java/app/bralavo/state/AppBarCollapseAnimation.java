/*
 * Animation that shrinks an AppBarLayout's height from initialHeight to zero and, once it reaches
 * full collapse, navigates away from the fragment using the stored NavDirections and
 * FragmentNavigator.Extras. Each frame writes the new height into the bar's existing layout
 * params, and the hasNavigated flag limits navigation to a single call.
 */
package app.bralavo.state;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.navigation.NavDirections;

import com.google.android.material.appbar.AppBarLayout;
import com.quaderel.app.extension.UiExtensionsKt;
import com.quaderel.app.ui.event.bralavo.BralaVoFragment;

import androidx.navigation.fragment.FragmentNavigator;

public final class AppBarCollapseAnimation extends Animation {

    public final AppBarLayout appBarLayout;
    public final int initialHeight;
    public final BralaVoFragment fragment;
    public final NavDirections navController;
    public final FragmentNavigator.Extras callback;

    /**
     * Set after the first navigation and never cleared, so later calls at the end of the
     * animation, or any reuse of this object, do not navigate again.
     */
    public boolean hasNavigated;

    /**
     * The BralaVoDirections argument is stored in a field typed NavDirections, so it must be assignable to
     * that type.
     */
    public AppBarCollapseAnimation(AppBarLayout appBarLayout, int initialHeight, BralaVoFragment fragment, BralaVoDirections navController, FragmentNavigator.Extras callback) {
        super();
        this.appBarLayout = appBarLayout;
        this.initialHeight = initialHeight;
        this.fragment = fragment;
        this.navController = navController;
        this.callback = callback;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime == 1F) {
            appBarLayout.getLayoutParams().height = 0;
            // Navigate only once, after the bar is fully collapsed.
            if (!hasNavigated) {
                UiExtensionsKt.navigateSafelyFromFragment(fragment, navController, null, callback);
                hasNavigated = true;
            }
        } else {
            ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
            // Height falls linearly with interpolated time; for initialHeight 400 at time 0.25,
            // 400 - (int) 100 gives 300. The cast truncates toward zero before the subtraction.
            layoutParams.height = initialHeight - ((int) (initialHeight * interpolatedTime));
            appBarLayout.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
