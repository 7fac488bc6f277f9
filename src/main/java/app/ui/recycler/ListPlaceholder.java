package app.ui.recycler;

import androidx.recyclerview.widget.p3_2;

public final class ListPlaceholder extends p3_2 {
    public static final int KIND = 0;

    protected ListPlaceholder() {
        // Passes null to the p3_2 constructor; the list item carries no view of its own.
        super(null);
    }
}
