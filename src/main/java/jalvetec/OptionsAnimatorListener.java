/*
 * Animator callbacks for an AudioVisualPhotoOptionsPopup that toggle the host activity's
 * fullscreen window flag, with the int type picking which edge reacts. Type 0 sets fullscreen when
 * its animation starts. Type 1 clears fullscreen and finishes dismissing the popup when its
 * animation ends. Every other pairing of type and callback falls back to AnimatorListenerAdapter's
 * empty behaviour.
 */
package jalvetec;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.WindowManager;

import com.quaderel.app.ui.event.jalvetec.options.AudioVisualPhotoOptionsPopup;

import kotlin.jvm.internal.Intrinsics;

public final class OptionsAnimatorListener extends AnimatorListenerAdapter {

    public final int type;

    public final AudioVisualPhotoOptionsPopup popup;

    public OptionsAnimatorListener(AudioVisualPhotoOptionsPopup popup, int type) {
        this.type = type;
        this.popup = popup;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        int type = this.type;
        AudioVisualPhotoOptionsPopup popup = this.popup;
        switch (type) {
            case 0:
            default:
                super.onAnimationEnd(animator);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animation");
                // Clears the flag first and then calls finishDismiss; the window is reached
                // through the popup's activity field.
                popup.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                AudioVisualPhotoOptionsPopup.finishDismiss(popup);
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        int type = this.type;
        AudioVisualPhotoOptionsPopup popup = this.popup;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                popup.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }
}
