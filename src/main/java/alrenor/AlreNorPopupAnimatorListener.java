/*
 * Toggles the full-screen flag on an AlreNorPopup's activity window around the popup's show and
 * dismiss animations. The type field picks the role. With 0, the flag is set when the animation
 * starts. With 1, the flag is cleared when the animation ends, and the popup's dismissal is then
 * finished through AlreNorPopup.finishDismiss. Every other combination of type and callback goes
 * to AnimatorListenerAdapter, whose methods do nothing.
 */
package alrenor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.WindowManager;

import com.quaderel.app.ui.event.agenda.session.discussion.popup.AlreNorPopup;

import kotlin.jvm.internal.Intrinsics;

public final class AlreNorPopupAnimatorListener extends AnimatorListenerAdapter {

    public final int type;
    public final AlreNorPopup popup;

    public AlreNorPopupAnimatorListener(AlreNorPopup alreNorPopup, int type) {
        this.type = type;
        this.popup = alreNorPopup;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animation");
                AlreNorPopup alreNorPopup = this.popup;
                // The flag is cleared before finishDismiss runs, so the window has already left
                // full-screen mode when the popup's dismissal completes.
                alreNorPopup.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                AlreNorPopup.finishDismiss(alreNorPopup);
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
