/*
 * Runs one closing action when an animation ends, chosen by type and applied to an untyped target:
 * type 0 calls a no-argument function, types 1, 3, 4 and 5 pop a dialog's navigation back stack to
 * a fixed screen, types 2 and 6 finish an activity after its transition, and any other value
 * dismisses a whitelist dialog. The start, repeat and cancel callbacks only check that the
 * animator is non-null and do nothing else. Type and target must be paired at construction, since
 * onAnimationEnd casts the target to the class its type expects.
 */
package app.ui.animation;

import android.animation.Animator;

import androidx.navigation.fragment.NavHostFragment;

import com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionModerationDialog;
import com.quaderel.app.ui.event.banner.BannerActivity;
import com.quaderel.app.ui.event.qrcode.popup.QrCodeUserGroupsSuccessDialog;
import com.quaderel.app.ui.event.quiz.popup.QuizCompletionDialog;
import com.quaderel.app.ui.event.quiz.popup.SurveyCompletionDialog;
import com.quaderel.app.ui.event.tag.EventTagPickerActivity;
import com.quaderel.app.ui.global.joinevent.whitelist.WhitelistDialog;
import com.quaderel.viamedica.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ActionAnimatorListener implements Animator.AnimatorListener {

    /**
     * Its runtime class must match type; a mismatch surfaces only when the animation ends, as a
     * ClassCastException.
     */
    public final Object target;
    /**
     * Fixed at construction; values 0 to 6 have their own action and all others fall to the
     * dismiss branch.
     */
    public final int type;

    public ActionAnimatorListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                ((Function0) target).invoke();
                return;
            case 1:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                // Pops entries above the session screen and keeps it, since inclusive is false; if
                // that screen is not on the back stack nothing is popped and the returned false is
                // ignored.
                NavHostFragment.findNavController((AddDiscussionQuestionModerationDialog) target).popBackStack(R.id.sessionFragment, false);
                return;
            case 2:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                ((BannerActivity) target).supportFinishAfterTransition();
                return;
            case 3:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                // Same pattern as type 1, but back to the QR code screen.
                NavHostFragment.findNavController((QrCodeUserGroupsSuccessDialog) target).popBackStack(R.id.qrCodeFragment, false);
                return;
            case 4:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                NavHostFragment.findNavController((QuizCompletionDialog) target).popBackStack(R.id.quizFragment, false);
                return;
            case 5:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                // Quiz and survey completion both return to the same quiz screen.
                NavHostFragment.findNavController((SurveyCompletionDialog) target).popBackStack(R.id.quizFragment, false);
                return;
            case 6:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                ((EventTagPickerActivity) target).supportFinishAfterTransition();
                return;
            default:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                ((WhitelistDialog) target).dismiss();
                return;
        }
    }

    /**
     * Repeat, start and cancel need no action; each branch only validates the animator.
     */
    public void onAnimationRepeat(Animator animator) {
        switch (this.type) {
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
            case 5:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                return;
            case 6:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                return;
            default:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                return;
        }
    }

    public void onAnimationStart(Animator animator) {
        switch (this.type) {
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
            case 5:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                return;
            case 6:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                return;
            default:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        switch (this.type) {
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
            case 5:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                return;
            case 6:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                return;
            default:
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                return;
        }
    }
}
