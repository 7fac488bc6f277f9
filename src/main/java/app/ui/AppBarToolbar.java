package app.ui;

import androidx.appcompat.widget.Toolbar;

/**
 * Toolbar that also implements the coordinator layout's b_2 interface.
 */
public abstract class AppBarToolbar extends Toolbar implements androidx.coordinatorlayout.widget.b_2 {
    public static final int DEFAULT_MODE = 0;

    protected AppBarToolbar() {
        super(null);
    }
}
