package app.money;

import androidx.recyclerview.widget.p3_2;

/**
 * Adds no behaviour of its own; it only passes null to the p3_2 constructor.
 */
public final class AmountAdapter extends p3_2 {
    protected AmountAdapter() {
        super(null);
    }
}
