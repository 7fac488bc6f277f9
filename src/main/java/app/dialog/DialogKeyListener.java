/*
 * Key listener that treats a Back key release as handled and passes it to
 * BaseDialogFragment.handleBackPressed. Every other key or action returns false, leaving the event
 * to the dialog's default handling.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {

    public final BaseDialogFragment dialog;

    public DialogKeyListener(BaseDialogFragment baseDialogFragment) {
        this.dialog = baseDialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        boolean handled = false;
        // Static read only forces the dialog class to be initialized
        int classInit = BaseDialogFragment.classInitMarker;
        BaseDialogFragment dialog = this.dialog;
        // Throws NullPointerException here if the listener was built with a null dialog.
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Only ACTION_UP counts, so one Back press triggers handleBackPressed once rather than on
        // both down and up.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            handled = true;
        }
        if (handled) {
            BaseDialogFragment.handleBackPressed(dialog);
        }
        return handled;
    }
}
