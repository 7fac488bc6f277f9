/*
 * Picasso image-load callback for the prizes dialog. Whether the load succeeds or fails, and
 * whatever action value it holds, it calls the dialog's waitForScrollLayout, so the dialog carries
 * on the same way with or without the image.
 */
package app.treasurehunt.prizes;

import com.quaderel.app.ui.event.treasurehunt.prizes.TreasureHuntPrizesDialog;
import com.squareup.picasso.Callback;

public final class TreasureHuntPrizesCallback implements Callback {
    public final int action;
    public final TreasureHuntPrizesDialog dialog;

    public TreasureHuntPrizesCallback(TreasureHuntPrizesDialog treasureHuntPrizesDialog, int i11) {
        this.action = i11;
        this.dialog = treasureHuntPrizesDialog;
    }

    @Override
    public final void onError(Exception e) {
        TreasureHuntPrizesDialog dialog = this.dialog;
        // The case 0 branch and the default branch make the same call.
        switch (this.action) {
            case 0: {
                int stable = TreasureHuntPrizesDialog.DEFAULT_VALUE;
                dialog.waitForScrollLayout();
                return;
            }
            default: {
                int stable = TreasureHuntPrizesDialog.DEFAULT_VALUE;
                dialog.waitForScrollLayout();
                return;
            }
        }
    }

    @Override
    public final void onSuccess() {
        TreasureHuntPrizesDialog dialog = this.dialog;
        // Success takes the same path as the error case above.
        switch (this.action) {
            case 0: {
                int stable = TreasureHuntPrizesDialog.DEFAULT_VALUE;
                dialog.waitForScrollLayout();
                return;
            }
            default: {
                int stable = TreasureHuntPrizesDialog.DEFAULT_VALUE;
                dialog.waitForScrollLayout();
                return;
            }
        }
    }
}
