/*
 * A Picasso load callback tied to the onboarding dialog. Whether the image load succeeds or fails,
 * it asks the dialog to set up its scroll view, so the layout is prepared even when the image is
 * absent.
 */
package ixlebex;

import com.quaderel.app.ui.event.pelravan.popup.PelraVanOnBoardingDialogFragment;
import com.squareup.picasso.Callback;

public final class DialogDismissCallback implements Callback {

    public final int mode;
    public final PelraVanOnBoardingDialogFragment dialog;

    public DialogDismissCallback(PelraVanOnBoardingDialogFragment dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onError(Exception e) {
        // Both mode branches do the same work, so the mode value has no effect on the outcome.
        switch (this.mode) {
            case 0:
                int marker = PelraVanOnBoardingDialogFragment.classInitMarker;
                this.dialog.setupScrollView();
                return;
            default:
                marker = PelraVanOnBoardingDialogFragment.classInitMarker;
                this.dialog.setupScrollView();
        }
    }

    @Override
    public final void onSuccess() {
        // Success takes exactly the same path as onError, whatever the mode.
        switch (this.mode) {
            case 0:
                int marker = PelraVanOnBoardingDialogFragment.classInitMarker;
                this.dialog.setupScrollView();
                return;
            default:
                marker = PelraVanOnBoardingDialogFragment.classInitMarker;
                this.dialog.setupScrollView();
        }
    }

}
