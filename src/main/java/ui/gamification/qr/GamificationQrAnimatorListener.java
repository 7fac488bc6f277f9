/*
 * Animator listener whose mode picks the one callback that does work: mode 0 acts on start by
 * switching the dialog's activity window to fullscreen, and mode 1 acts on end by calling
 * GamificationQrDialogFragment.onHideAnimationEnd. Every other callback and mode pair falls
 * through to the adapter's empty defaults.
 */
package ui.gamification.qr;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.WindowManager;

import com.quaderel.app.ui.event.gamification.qr.GamificationQrDialogFragment;

import app.ui.util.CommonUtils;

public final class GamificationQrAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final GamificationQrDialogFragment dialogFragment;

    public GamificationQrAnimatorListener(GamificationQrDialogFragment dialogFragment, int mode) {
        this.mode = mode;
        this.dialogFragment = dialogFragment;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 1:
                CommonUtils.checkNotNullParameter(animator, "animation");
                GamificationQrDialogFragment.onHideAnimationEnd(dialogFragment);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                CommonUtils.checkNotNullParameter(animator, "animation");
                // getActivity returns null while the fragment is detached, so this must run while
                // it is attached; the next line checks for that null before the window is used.
                Activity activity = dialogFragment.getActivity();
                CommonUtils.checkNotNull(activity);
                // Passing the same value as flags and mask sets FLAG_FULLSCREEN and leaves every
                // other window flag unchanged.
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
