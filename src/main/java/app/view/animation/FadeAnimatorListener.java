/*
 * Sets an ImageView's alpha at the start or end of an animation; kind picks the variant and show
 * steers the value. onAnimationEnd sets alpha to 1 or 0 for kinds 0, 2 and 4, with kind 2
 * reversed. onAnimationStart sets alpha to 1 for kind 3 when show is false, and for kind 1 or any
 * kind outside 0 to 4 when show is true. The cancel and repeat callbacks only check the animator
 * for null.
 */
package app.view.animation;

import android.animation.Animator;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class FadeAnimatorListener implements Animator.AnimatorListener {
    /**
     * Only 0 to 4 have their own cases; every other value, negative ones included, takes the
     * default branch.
     */
    public final int kind;
    /**
     * Kinds 0, 1 and 4 and the default branch use show as it is; kinds 2 and 3 act on its
     * opposite.
     */
    public final boolean show;
    public final ImageView target;

    /**
     * Both constructors set the same three fields and differ only in parameter order. The
     * parameter types differ, so the arguments cannot be mixed up.
     */
    public FadeAnimatorListener(ImageView target, boolean show, int kind) {
        this.kind = kind;
        this.target = target;
        this.show = show;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // This listener never touches the view on cancel, whatever the kind.
        switch (this.kind) {
            case 0:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                return;
            case 1:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                return;
            case 2:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                return;
            case 3:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                return;
            case 4:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                return;
            default:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd after onAnimationCancel, so kinds 0, 2 and 4 set their
        // final alpha when the animation is cancelled too.
        switch (this.kind) {
            case 0:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                // Kinds 0 and 4 end fully visible when show is true and fully transparent when it
                // is false.
                this.target.setAlpha(this.show ? 1.0f : 0.0f);
                return;
            case 1:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                return;
            case 2:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                // Kind 2 is reversed: show true ends at alpha 0, and show false ends at alpha 1.
                this.target.setAlpha(!this.show ? 1.0f : 0.0f);
                return;
            case 3:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                return;
            case 4:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                this.target.setAlpha(this.show ? 1.0f : 0.0f);
                return;
            default:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        // Repeats leave the view as it is in every kind.
        switch (this.kind) {
            case 0:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                return;
            case 1:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                return;
            case 2:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                return;
            case 3:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                return;
            case 4:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                return;
            default:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                return;
            case 1:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                // Kind 1 makes the view fully opaque as the animation begins when show is true.
                // With show false, the alpha is left as it is.
                if (this.show) {
                    this.target.setAlpha(1.0f);
                    return;
                }
                return;
            case 2:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                return;
            case 3:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                // Kind 3 mirrors kind 1 and sets alpha 1 at the start only when show is false.
                if (!this.show) {
                    this.target.setAlpha(1.0f);
                    return;
                }
                return;
            case 4:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                return;
            default:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                // A kind outside 0 to 4 acts like kind 1 at the start: kind 7 with show true
                // begins at alpha 1. It does nothing at the end.
                if (this.show) {
                    this.target.setAlpha(1.0f);
                    return;
                }
                return;
        }
    }

    public FadeAnimatorListener(boolean show, ImageView target, int kind) {
        this.kind = kind;
        this.show = show;
        this.target = target;
    }
}
