/*
 * Handles taps on the session reminder dialog's options. Each type either only dismisses the
 * dialog, or first sets a reminder value on the session view model of the dialog's fragment and
 * then dismisses. The dialog's fragment must be a SessionDescriptionFragment, or the cast throws
 * ClassCastException.
 */
package session.reminder;

import android.view.View;

import com.quaderel.app.ui.event.agenda.session.SessionDescriptionFragment;
import com.quaderel.app.ui.event.agenda.session.reminder.SessionReminderDialog;

import kotlin.jvm.internal.Intrinsics;

public final class SessionReminderClickListener implements View.OnClickListener {

    public final SessionReminderDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Type 0 only dismisses, leaving the reminder as it was.
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                this.dialog.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                ((SessionDescriptionFragment) this.dialog.fragment).get_sessionViewModel().setSessionReminder(300000L);
                this.dialog.dismiss();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                ((SessionDescriptionFragment) this.dialog.fragment).get_sessionViewModel().setSessionReminder(900000L);
                this.dialog.dismiss();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                ((SessionDescriptionFragment) this.dialog.fragment).get_sessionViewModel().setSessionReminder(1800000L);
                this.dialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                ((SessionDescriptionFragment) this.dialog.fragment).get_sessionViewModel().setSessionReminder(null);
                this.dialog.dismiss();
                return;
        }
    }

    /**
     * 0 to 3 select the branches above; any other value takes the null branch.
     */
    public final int type;

    public SessionReminderClickListener(SessionReminderDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }
}
