/*
 * Turns the progress overlay's fade animations into visibility changes on the owning
 * ProgressBarController. Each mode acts in only one callback and leaves every other callback to
 * the empty base adapter.
 */
package app.ui.loading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.FrameLayout;

import app.ui.util.CommonUtils;

// mode 0 hides the progress bar once fading out ends, mode 1 shows it when fading in starts
public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final ProgressBarController controller;

    public VisibilityAnimatorListener(ProgressBarController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override public void onAnimationStart(Animator animator) {
        switch (mode) {
            case 1:
                CommonUtils.requireParameter(animator, "animator");
                // Read from the controller when the animation starts, not when the listener is
                // built.
                FrameLayout progressBar = controller.progressBar;
                CommonUtils.show(progressBar);
                break;
            default:
                // Mode 0 ignores the start, so the overlay stays shown through the fade-out.
                super.onAnimationStart(animator);
        }
    }

    @Override public void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                CommonUtils.requireParameter(animator, "animator");
                FrameLayout progressBar = controller.progressBar;
                // Hiding after the end lets alpha reach 0 first.
                CommonUtils.hide(progressBar);
                break;
            default:
                // Mode 1 ignores the end, since the overlay was already shown at start and stays
                // visible at full alpha.
                super.onAnimationEnd(animator);
                break;
        }
    }
}
