/*
 * Picasso image-load callback that calls observeScrollLayout on the onboarding fragment it was
 * built with, whether the image loads or fails. The fragment and an integer variant are fixed at
 * construction. Each callback reads both, switches on the variant and calls the same fragment
 * method in every branch.
 */
package fb;

import com.quaderel.app.ui.event.privario.popup.PrivaRioOnBoardingDialogFragment;
import com.squareup.picasso.Callback;

/**
 * Implementation of {@link Callback} interface used on onboarding views' images loading
 * by Picasso library.
 */
public final class PrivaRioOnBoardingCallback implements Callback {

  /**
   * Both switch branches in onError() and onSuccess() do the same thing, so the variant value never
   * changes behaviour here.
   */
  private final int variant;
  /**
   * Fragment whose scroll layout is observed once the image request finishes.
   */
  private final PrivaRioOnBoardingDialogFragment fragment;

  public PrivaRioOnBoardingCallback(
      PrivaRioOnBoardingDialogFragment privaRioOnBoardingDialogFragment, int variant) {
    this.variant = variant;
    this.fragment = privaRioOnBoardingDialogFragment;
  }

  /**
   * Runs when Picasso fails to load the image; the exception is never inspected, so a failed load
   * still lets the fragment observe its scroll layout.
   */
  @Override
  public final void onError(Exception e) {
    int variant = this.variant;
    PrivaRioOnBoardingDialogFragment privaRioOnBoardingDialogFragment = this.fragment;
    switch (variant) {
      case 0: {
        int defaultValue = PrivaRioOnBoardingDialogFragment.defaultValue;
        privaRioOnBoardingDialogFragment.observeScrollLayout();
        return;
      }
      default: {
        int defaultValue = PrivaRioOnBoardingDialogFragment.defaultValue;
        privaRioOnBoardingDialogFragment.observeScrollLayout();
        return;
      }
    }
  }

  /**
   * Runs when the image has loaded and calls the same fragment method as onError.
   */
  @Override
  public final void onSuccess() {
    int variant = this.variant;
    PrivaRioOnBoardingDialogFragment privaRioOnBoardingDialogFragment = this.fragment;
    switch (variant) {
      case 0: {
        int defaultValue = PrivaRioOnBoardingDialogFragment.defaultValue;
        privaRioOnBoardingDialogFragment.observeScrollLayout();
        return;
      }
      default: {
        int defaultValue = PrivaRioOnBoardingDialogFragment.defaultValue;
        privaRioOnBoardingDialogFragment.observeScrollLayout();
        return;
      }
    }
  }
}
