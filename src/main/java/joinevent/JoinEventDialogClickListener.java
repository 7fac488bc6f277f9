/*
 * Dialog button listener whose behavior is chosen by the type code given at construction. Type 0
 * cancels the pending join through the activity's view model and then finishes the activity with
 * its transition; any other type only finishes it.
 */
package joinevent;

import android.content.DialogInterface;

import com.quaderel.app.ui.global.joinevent.JoinEventActivity;
import kotlin.jvm.internal.Intrinsics;

public final class JoinEventDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final JoinEventActivity activity;

    public JoinEventDialogClickListener(JoinEventActivity joinEventActivity, int i) {
        this.type = i;
        this.activity = joinEventActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        JoinEventActivity joinEventActivity = this.activity;
        // The dialog's which button index is ignored, so only the stored type decides the action.
        switch (type) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(joinEventActivity, "this$0");
                    // Here the cancel is issued before finishing, so the view model receives it
                    // while the activity is still running.
                    joinEventActivity.getJoinEventViewModel().cancelJoin();
                    joinEventActivity.supportFinishAfterTransition();
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(joinEventActivity, "this$0");
                    joinEventActivity.supportFinishAfterTransition();
                    return;
                }
        }
    }
}
