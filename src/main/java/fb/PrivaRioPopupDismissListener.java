/*
 * Dismiss listener for the options popup that forwards the popup's privaRioId to its
 * PrivaRioPopupListener: variant 0 calls onPopupHidden, and every other variant calls
 * onPopupClosed.
 */
package fb;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.ui.event.privario.popup.PrivaRioOptionsPopup;

/**
 * Implementation of {@link android.widget.PopupWindow.OnDismissListener} interface used on
 * popup options views.
 */
public final class PrivaRioPopupDismissListener
    implements android.widget.PopupWindow.OnDismissListener {

  private final int variant;
  private final PrivaRioOptionsPopup popup;

  public PrivaRioPopupDismissListener(
      PrivaRioOptionsPopup privaRioOptionsPopup, int variant) {
    this.variant = variant;
    this.popup = privaRioOptionsPopup;
  }

  @Override
  public final void onDismiss() {
    int variant = this.variant;
    PrivaRioOptionsPopup privaRioOptionsPopup = this.popup;
    // Any non-zero variant, including values other than 1, takes the onPopupClosed branch.
    switch (variant) {
      case 0: {
        Intrinsics.checkNotNullParameter(privaRioOptionsPopup, "this$0");
        // The id is read from popupOptions at dismiss time, not captured at construction, so it
        // matches the options the popup holds when it closes.
        int popupId = privaRioOptionsPopup.popupOptions.privaRioId;
        privaRioOptionsPopup.listener.onPopupHidden(popupId);
        return;
      }
      default: {
        Intrinsics.checkNotNullParameter(privaRioOptionsPopup, "this$0");
        int popupId = privaRioOptionsPopup.popupOptions.privaRioId;
        privaRioOptionsPopup.listener.onPopupClosed(popupId);
        return;
      }
    }
  }
}
