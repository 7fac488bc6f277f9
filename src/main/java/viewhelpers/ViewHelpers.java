package viewhelpers;

import android.view.View;

import app.ui.util.CommonUtils;

/** View steps the list rows repeat. */
public final class ViewHelpers {

    private ViewHelpers() {
    }

    /**
     * Hides {@code view} (named {@code viewName} in the null check) and returns the view with
     * {@code id} inside {@code itemView}, the next one the row changes.
     */
    public static View hideAndFindView(View view, String viewName, View shownView, View itemView, int id) {
        CommonUtils.checkNotNullExpressionValue(view, viewName);
        CommonUtils.hide(shownView);
        return itemView.findViewById(id);
    }
}
