/*
 * Contract for setting a view's state from a progress value.
 */
package view.transform;

import android.view.View;

public interface ViewTransformation {
    void apply(float progress, View rootView);
}
