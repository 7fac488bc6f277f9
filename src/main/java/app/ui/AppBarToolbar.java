/*
 * Abstract Toolbar base that CoordinatorLayout can ask for an attached behavior, with a default
 * mode constant of 0.
 */
package app.ui;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class AppBarToolbar extends Toolbar implements CoordinatorLayout.AttachedBehavior {
    public static final int DEFAULT_MODE = 0;

    protected AppBarToolbar() {
        super(null);
    }
}
