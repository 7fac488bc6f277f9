/*
 * Toggles the full-screen flag on a BralaVoThreadOptionPopup's activity window around the popup's
 * show and dismiss animations. With type 0, the flag is set when the animation starts. With type
 * 1, the flag is cleared when the animation ends, and the popup is then removed through
 * dismissWithoutAnimation. Every other combination of type and callback falls through to
 * AnimatorListenerAdapter, whose methods do nothing.
 */
package bralavo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.WindowManager;

import com.quaderel.app.ui.event.bralavo.popup.BralaVoThreadOptionPopup;

import kotlin.jvm.internal.Intrinsics;

public final class BralaVoCommentPopupAnimatorListener extends AnimatorListenerAdapter {

    public final int type;
    public final BralaVoThreadOptionPopup popup;

    public BralaVoCommentPopupAnimatorListener(BralaVoThreadOptionPopup bralaVoThreadOptionPopup, int type) {
        this.type = type;
        this.popup = bralaVoThreadOptionPopup;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animation");
                BralaVoThreadOptionPopup bralaVoThreadOptionPopup = this.popup;
                bralaVoThreadOptionPopup.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // The popup is removed without another animation only once the exit animation has
                // ended and the flag has been cleared.
                BralaVoThreadOptionPopup.dismissWithoutAnimation(bralaVoThreadOptionPopup);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                this.popup.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
