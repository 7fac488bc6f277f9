/*
 * Animation listener for the options popup that toggles the activity window's fullscreen flag
 * around an animation, taking its role from an integer variant. Variant 0 sets FLAG_FULLSCREEN
 * when an animation starts. Variant 1 clears it when an animation ends, then dismisses the popup
 * without animation. Other callbacks and variants fall through to the adapter's empty defaults.
 */
package fb;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.ui.event.privario.popup.PrivaRioOptionsPopup;

/**
 * Implementation of {@link AnimatorListenerAdapter} interface used on popup options views.
 */
public final class PrivaRioPopupAnimatorListener extends AnimatorListenerAdapter {

  /**
   * 0 acts only on start and 1 only on end; any other value does nothing in either callback.
   */
  private final int variant;
  private final PrivaRioOptionsPopup popup;

  public PrivaRioPopupAnimatorListener(
      PrivaRioOptionsPopup privaRioOptionsPopup, int variant) {
    this.variant = variant;
    this.popup = privaRioOptionsPopup;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    switch (this.variant) {
      case 1:
        Intrinsics.checkNotNullParameter(animator, "animation");
        PrivaRioOptionsPopup privaRioOptionsPopup = this.popup;
        // The flag is cleared before the popup is dismissed, so the window leaves fullscreen as
        // the popup goes away.
        privaRioOptionsPopup.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        PrivaRioOptionsPopup.dismissWithoutAnimation(privaRioOptionsPopup);
        return;
      default:
        super.onAnimationEnd(animator);
        return;
    }
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    switch (this.variant) {
      case 0:
        Intrinsics.checkNotNullParameter(animator, "animation");
        PrivaRioOptionsPopup privaRioOptionsPopup = this.popup;
        // Passing FLAG_FULLSCREEN as both value and mask sets only the fullscreen flag and leaves
        // other window flags untouched.
        privaRioOptionsPopup.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return;
      default:
        super.onAnimationStart(animator);
        return;
    }
  }
}
