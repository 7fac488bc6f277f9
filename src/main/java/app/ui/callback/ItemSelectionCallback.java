/*
 * Notified with the component when an item is selected.
 */
package app.ui.callback;

public interface ItemSelectionCallback {

    void onItemSelected(ComponentAttendeesSearchConfigCreator component);
}
