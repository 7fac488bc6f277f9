package adapters2;

import android.view.View;

import androidx.recyclerview.widget.p3_2;

/**
 * Holder of an item view with no behaviour of its own.
 */
public final class DefaultViewHolderAdapter extends p3_2 {
    public static final int DEFAULT_VALUE = 0;

    public DefaultViewHolderAdapter(View itemView) {
        super(itemView);
    }
}
