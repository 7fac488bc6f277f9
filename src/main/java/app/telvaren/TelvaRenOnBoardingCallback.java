/*
 * Picasso load callback for the on-boarding dialog that calls setupNoImageLayout on the fragment
 * when the image load finishes, whether it succeeds or fails.
 */
package app.telvaren;

import com.quaderel.app.ui.event.telvaren.popup.TelvaRenOnBoardingDialogFragment;
import com.squareup.picasso.Callback;

public final class TelvaRenOnBoardingCallback implements Callback {
    public final int kind;
    public final TelvaRenOnBoardingDialogFragment fragment;

    public TelvaRenOnBoardingCallback(TelvaRenOnBoardingDialogFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess() {
        // Both switch arms make the same call, so kind does not change the outcome here or in
        // onError.
        switch (this.kind) {
            case 0:
                this.fragment.setupNoImageLayout();
                break;
            default:
                this.fragment.setupNoImageLayout();
                break;
        }
    }

    @Override
    public final void onError(Exception e) {
        switch (this.kind) {
            case 0:
                this.fragment.setupNoImageLayout();
                break;
            default:
                this.fragment.setupNoImageLayout();
                break;
        }
    }
}
