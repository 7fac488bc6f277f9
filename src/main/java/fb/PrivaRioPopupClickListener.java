/*
 * Click handler for the options popup that dismisses it, first installing a dismiss listener
 * chosen by the variant so the popup listener learns which option was picked. Variant 0 installs
 * dismiss variant 1, which reports onPopupClosed. Variant 1 installs variant 0, which reports
 * onPopupHidden. Any other variant dismisses without replacing the dismiss listener.
 */
package fb;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.ui.event.privario.popup.PrivaRioOptionsPopup;

/**
 * Implementation of {@link View.OnClickListener} interface used on popup options views.
 */
public final class PrivaRioPopupClickListener implements View.OnClickListener {

  private final int variant;
  private final PrivaRioOptionsPopup popup;

  public PrivaRioPopupClickListener(
      PrivaRioOptionsPopup privaRioOptionsPopup, int variant) {
    this.variant = variant;
    this.popup = privaRioOptionsPopup;
  }

  @Override
  public final void onClick(View view) {
    int variant = this.variant;
    PrivaRioOptionsPopup privaRioOptionsPopup = this.popup;
    switch (variant) {
      case 0:
        Intrinsics.checkNotNullParameter(privaRioOptionsPopup, "this$0");
        // The listener must be set before dismiss so that it is the one that fires for this
        // dismissal.
        privaRioOptionsPopup.setOnDismissListener(
            new PrivaRioPopupDismissListener(privaRioOptionsPopup, 1));
        privaRioOptionsPopup.dismiss();
        return;
      case 1:
        Intrinsics.checkNotNullParameter(privaRioOptionsPopup, "this$0");
        privaRioOptionsPopup.setOnDismissListener(
            new PrivaRioPopupDismissListener(privaRioOptionsPopup, 0));
        privaRioOptionsPopup.dismiss();
        return;
      default:
        Intrinsics.checkNotNullParameter(privaRioOptionsPopup, "this$0");
        privaRioOptionsPopup.dismiss();
        return;
    }
  }
}
