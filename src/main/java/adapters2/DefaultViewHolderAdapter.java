package adapters2;

import androidx.recyclerview.widget.p3_2;

/**
 * Passes null to the superclass constructor.
 */
public final class DefaultViewHolderAdapter extends p3_2 {
    public static final int DEFAULT_VALUE = 0;

    protected DefaultViewHolderAdapter() {
        super(null);
    }
}
