/*
 * Animator listener that does one of two jobs for a GamificationInfoDialogFragment, chosen by
 * type. With type 0 it makes the fragment's dialog window fullscreen when an animation starts.
 * With type 1 it passes the fragment to the static handleAnimationEnd when the animation ends.
 * Every other pairing of hook and type falls through to the adapter's empty default, so a type-0
 * listener ignores the end and a type-1 listener ignores the start.
 */
package app.fragments.gamification;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import com.quaderel.app.ui.event.gamification.info.GamificationInfoDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class GamificationInfoAnimatorListener extends AnimatorListenerAdapter {

    // 0 makes the dialog window fullscreen when the animation starts, 1 notifies the fragment when it ends
    public final int type;
    public final GamificationInfoDialogFragment fragment;

    public GamificationInfoAnimatorListener(GamificationInfoDialogFragment gamificationInfoDialogFragment, int type) {
        this.type = type;
        this.fragment = gamificationInfoDialogFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animation");
                GamificationInfoDialogFragment.handleAnimationEnd(this.fragment);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                Dialog dialog = this.fragment.getDialog();
                // Both the dialog and its window must exist when the animation starts, because
                // checkNotNull throws if either is null, so the fragment's dialog must already be
                // created.
                Intrinsics.checkNotNull(dialog);
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
