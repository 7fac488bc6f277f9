/*
 * Animator listener for the session reminder dialog. A type 0 listener sets the activity window's
 * full-screen flag as its animation starts. A type 1 listener clears that flag and finishes the
 * dismissal as its animation ends. Every other start or end event goes to AnimatorListenerAdapter,
 * whose methods do nothing.
 */
package session.reminder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.WindowManager;

import com.quaderel.app.ui.event.agenda.session.reminder.SessionReminderDialog;

import kotlin.jvm.internal.Intrinsics;

public final class SessionReminderAnimatorListener extends AnimatorListenerAdapter {

    public final SessionReminderDialog dialog;

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animation");
                // Clears the full-screen window flag set when the type 0 animation starts,
                // then finishes the reminder animation.
                this.dialog.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // The flag is already cleared when finishDismiss is called on the dialog.
                SessionReminderDialog.finishDismiss(this.dialog);
                break;
            default:
                super.onAnimationEnd(animator);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                // Sets the full-screen window flag for the length of the animation.
                this.dialog.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            default:
                super.onAnimationStart(animator);
        }
    }

    /**
     * 0 acts only on start and 1 only on end; any other value makes the listener do nothing at
     * all.
     */
    public final int type;

    public SessionReminderAnimatorListener(SessionReminderDialog dialog, int type) {
        super();
        this.type = type;
        this.dialog = dialog;
    }
}
