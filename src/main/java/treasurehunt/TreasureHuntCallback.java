/*
 * Picasso load callback that tells the onboarding dialog to wait for its scroll layout once an
 * image load ends, whether it succeeded or failed.
 */
package treasurehunt;

import com.quaderel.app.ui.event.treasurehunt.onboarding.TreasureHuntOnboardingDialog;
import com.squareup.picasso.Callback;

public final class TreasureHuntCallback implements Callback {
    public final int action;
    public final TreasureHuntOnboardingDialog dialog;

    public TreasureHuntCallback(TreasureHuntOnboardingDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onError(Exception e) {
        // Every action code takes the same path, so the dialog carries on even when the image
        // fails to load.
        switch (action) {
            case 0:
                dialog.waitForScrollLayout();
                break;
            default:
                dialog.waitForScrollLayout();
                break;
        }
    }

    @Override
    public final void onSuccess() {
        switch (action) {
            case 0:
                dialog.waitForScrollLayout();
                break;
            default:
                dialog.waitForScrollLayout();
                break;
        }
    }
}
