package bralavo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.quaderel.app.ui.event.bralavo.popup.BralaVoThreadOptionPopup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 enters fullscreen when showing starts; type 1 leaves it and reports hidden when hiding
 * ends.
 */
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
                // 1024 is the fullscreen window flag
                bralaVoThreadOptionPopup.activity.getWindow().clearFlags(1024);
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
                // 1024 is the fullscreen window flag
                this.popup.activity.getWindow().setFlags(1024, 1024);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
