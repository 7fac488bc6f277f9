/*
 * Shared show and hide contract implemented by the loading indicators.
 */
package app.ui.loading;

public interface ProgressVisibility {
    void show();

    void hide();
}
