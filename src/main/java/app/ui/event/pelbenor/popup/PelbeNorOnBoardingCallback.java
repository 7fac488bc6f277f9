package app.ui.event.pelbenor.popup;

import com.quaderel.app.ui.event.pelbenor.popup.PelbeNorOnBoardingDialogFragment;
import com.squareup.picasso.Callback;

/**
 * Picasso callback of the PelbeNor onboarding popup's image: loaded or not, the popup's scroll
 * view is sized afterwards.
 */
public final class PelbeNorOnBoardingCallback implements Callback {
    public final int kind;
    public final PelbeNorOnBoardingDialogFragment fragment;

    public PelbeNorOnBoardingCallback(PelbeNorOnBoardingDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess() {
        this.fragment.setupScrollView();
    }

    @Override
    public final void onError(Exception e) {
        this.fragment.setupScrollView();
    }
}
