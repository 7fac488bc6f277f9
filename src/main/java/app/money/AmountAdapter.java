package app.money;

import android.view.View;

import androidx.recyclerview.widget.p3_2;

/**
 * Holder of an item view; adds no behaviour of its own.
 */
public final class AmountAdapter extends p3_2 {
    public AmountAdapter(View itemView) {
        super(itemView);
    }
}
