package app.ui.event.pelbenor.popup;

import com.quaderel.app.ui.event.pelbenor.popup.PelbeNorOnBoardingDialogFragment;
import com.squareup.picasso.Callback;

/**
 * Callback of the leaderboard onboarding image loaded again from the network: whether it loads or
 * not, the dialog's scroll view is set up then. variant is the caller's number for the load.
 */
public final class PelbeNorOnBoardingCallback implements Callback {

    private final int variant;

    private final PelbeNorOnBoardingDialogFragment fragment;

    public PelbeNorOnBoardingCallback(PelbeNorOnBoardingDialogFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        fragment.setupScrollView();
    }

    @Override
    public void onError(Exception e) {
        fragment.setupScrollView();
    }
}
