/*
 * Animator listener that dismisses the given dialog when its animation ends and then runs the
 * supplied callback. The start, repeat and cancel handlers only null-check their argument.
 */
package app.dialog;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment;
import kotlin.jvm.functions.Function0;

public final class DialogDismissAnimatorListener implements Animator.AnimatorListener {

    public final BaseDialogFragment dialog;
    public final Function0 onDismissCallback;

    public DialogDismissAnimatorListener(BaseDialogFragment baseDialogFragment, Function0 onDismiss) {
        this.dialog = baseDialogFragment;
        this.onDismissCallback = onDismiss;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // A cancelled Animator still calls onAnimationEnd after this, so cancelling also dismisses
        // the dialog and runs the callback.
        Intrinsics.checkNotNull(animator, "animator");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNull(animator, "animator");
        // dismiss is called before the callback, so the callback always runs after the dismiss
        // request.
        this.dialog.dismiss();
        this.onDismissCallback.invoke();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNull(animator, "animator");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNull(animator, "animator");
    }
}
