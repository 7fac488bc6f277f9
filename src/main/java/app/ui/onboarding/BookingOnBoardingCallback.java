/*
 * Picasso callback for the booking onboarding dialog that calls setupScrollView on the fragment
 * when an image load ends, whether the load failed or succeeded.
 */
package app.ui.onboarding;

import com.quaderel.app.ui.event.booking.popup.BookingOnBoardingDialogFragment;
import com.squareup.picasso.Callback;

public final class BookingOnBoardingCallback
  implements Callback {
  public final BookingOnBoardingDialogFragment fragment;

  public final int kind;

  public BookingOnBoardingCallback(
    BookingOnBoardingDialogFragment fragment,
    int kind
  ) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public void onError(Exception e) {
    // Both branches are the same, so the value of kind has no effect here.
    switch (kind) {
      case 0:
        fragment.setupScrollView();
        break;
      default:
        fragment.setupScrollView();
        break;
    }
  }

  @Override
  public void onSuccess() {
    switch (kind) {
      case 0:
        fragment.setupScrollView();
        break;
      default:
        fragment.setupScrollView();
        break;
    }
  }
}
