/*
 * Animator listener for the gamification friend dialog whose behaviour depends on kind. With kind
 * 0 it switches the host activity's window to fullscreen when an animation starts. With kind 1 it
 * calls the fragment's exit-animation handler when an animation ends. Events that a given kind
 * does not handle fall through to the empty AnimatorListenerAdapter defaults.
 */
package gamification;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.WindowManager;

import com.quaderel.app.ui.event.gamification.friend.GamificationFriendDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FriendDialogAnimatorListener extends AnimatorListenerAdapter {
    public final GamificationFriendDialogFragment fragment;
    public final int kind;

    public FriendDialogAnimatorListener(GamificationFriendDialogFragment gamificationFriendDialogFragment, int kind) {
        this.kind=kind;
        this.fragment = gamificationFriendDialogFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(animation, "animation");
                GamificationFriendDialogFragment.onExitAnimationEnd(this.fragment);
                return;
            default:
                super.onAnimationEnd(animation);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                Activity activity = this.fragment.getActivity();
                // getActivity returns null once the fragment is detached, and this check then
                // throws instead of touching a missing window.
                Intrinsics.checkNotNull(activity);
                // Passing FLAG_FULLSCREEN as both value and mask turns that flag on and leaves all
                // other window flags unchanged.
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                return;
            default:
                super.onAnimationStart(animation);
                return;
        }
    }

}
