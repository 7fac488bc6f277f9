package fb;

/**
 * Receives the dismissal events of
 * {@link com.quaderel.app.ui.event.privario.popup.PrivaRioOptionsPopup}.
 */
public interface PrivaRioPopupListener {

  /**
   * Called after the popup was dismissed through its second option.
   *
   * @param popupId id of the dismissed popup
   */
  void onPopupHidden(int popupId);

  /**
   * Called after the popup was dismissed through its first option.
   *
   * @param popupId id of the dismissed popup
   */
  void onPopupClosed(int popupId);
}
