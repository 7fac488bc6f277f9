/*
 * Handles the two buttons of a join-event access dialog. Kind 0 reads the code field as text and
 * reports it, together with the dialog's event, to the dialog's listener. Any other kind closes
 * the dialog.
 */
package app.view.click;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.ui.global.joinevent.access.JoinEventAccessDialog;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final JoinEventAccessDialog dialog;

    public ClickHandler(JoinEventAccessDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        JoinEventAccessDialog dialog = this.dialog;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // String.valueOf turns null text into the string "null" instead of failing, so the
                // listener never receives a null code.
                String code = String.valueOf(dialog.codeInput.getText());
                // This path leaves the dialog open; closing it after a code is entered is up to
                // the listener.
                dialog.listener.onCodeEntered(dialog.event, code);
                return;
            default:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
        }
    }
}
