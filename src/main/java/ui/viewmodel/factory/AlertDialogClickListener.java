/*
 * Handles a dialog button click with an action picked once, at construction, by clickType. The
 * which argument naming the pressed button is never read, so every button wired to one instance
 * acts the same.
 */
package ui.viewmodel.factory;

import android.content.DialogInterface;

public final class AlertDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick; values 0 to 28 are listed, and any other value, negative or
     * larger, falls to the default dismiss.
     */
    public final int clickType;

    public AlertDialogClickListener(int clickType) {
        this.clickType = clickType;
    }

    // Depending on the click type the dialog is dismissed, cancelled or left as it is.
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Of the listed values, 1, 2, 6, 16, 24, 27 and 28 do nothing, 18 and 19 cancel, and the
        // rest dismiss.
        switch (this.clickType) {
            case 0:
                dialogInterface.dismiss();
                return;
            // Makes no call on the dialog, so this listener neither closes nor cancels it.
            case 1:
                return;
            case 2:
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            case 4:
                dialogInterface.dismiss();
                return;
            case 5:
                dialogInterface.dismiss();
                return;
            case 6:
                return;
            case 7:
                dialogInterface.dismiss();
                return;
            case 8:
                dialogInterface.dismiss();
                return;
            case 9:
                dialogInterface.dismiss();
                return;
            case 10:
                dialogInterface.dismiss();
                return;
            case 11:
                dialogInterface.dismiss();
                return;
            case 12:
                dialogInterface.dismiss();
                return;
            case 13:
                dialogInterface.dismiss();
                return;
            case 14:
                dialogInterface.dismiss();
                return;
            case 15:
                dialogInterface.dismiss();
                return;
            case 16:
                return;
            case 17:
                dialogInterface.dismiss();
                return;
            // cancel, unlike dismiss, also runs the dialog's OnCancelListener, if one is set, as
            // the dialog goes away.
            case 18:
                dialogInterface.cancel();
                return;
            case 19:
                dialogInterface.cancel();
                return;
            case 20:
                dialogInterface.dismiss();
                return;
            case 21:
                dialogInterface.dismiss();
                return;
            case 22:
                dialogInterface.dismiss();
                return;
            case 23:
                dialogInterface.dismiss();
                return;
            case 24:
                return;
            case 25:
                dialogInterface.dismiss();
                return;
            case 26:
                dialogInterface.dismiss();
                return;
            case 27:
                return;
            case 28:
                return;
            // Covers every value outside 0 to 28, so an unexpected type closes the dialog rather
            // than leaving it open.
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
